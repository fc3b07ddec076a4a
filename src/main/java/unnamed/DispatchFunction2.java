/*
 * Routes one argument to one of thirty static functions, chosen by the index fixed at
 * construction, and returns that function's result unchanged. Indexes 0 to 28 each have their own
 * target. Every other value, whether negative or above 28, falls through to gl1.i. Five branches
 * (11, 12, 13, 18 and 19) cast the argument first, so a non-null argument of another type throws
 * ClassCastException there before the target runs.
 */
package unnamed;

public final class DispatchFunction2 implements Function1 {
    /**
     * Final, so one instance calls the same target for its whole life.
     */
    public final int index;

    public DispatchFunction2(int index) {
        this.index = index;
    }

    /**
     * Keeps no state of its own; whatever the chosen target returns, including null, is passed
     * straight back.
     */
    @Override
    public final Object invoke(Object p1) {
        Object result;
        // For example, index 15 calls fi1.b, while index 40 skips every case and reaches gl1.i
        // through the default branch.
        switch (index) {
            case 0:
                result = yads.e92.d(p1);
                break;
            case 1:
                result = yads.e92.e(p1);
                break;
            case 2:
                result = yads.e92.f(p1);
                break;
            case 3:
                result = yads.e92.g(p1);
                break;
            case 4:
                result = yads.e92.h(p1);
                break;
            case 5:
                result = yads.e92.i(p1);
                break;
            case 6:
                result = yads.e92.j(p1);
                break;
            case 7:
                result = yads.ec1.a(p1);
                break;
            case 8:
                result = yads.ee2.a(p1);
                break;
            case 9:
                result = yads.ef1.a(p1);
                break;
            case 10:
                result = yads.ev0.a(p1);
                break;
            case 11:
                result = yads.f11.a((String) p1);
                break;
            case 12:
                result = yads.f81.a((String) p1);
                break;
            case 13:
                result = yads.fd1.a((String) p1);
                break;
            case 14:
                result = yads.fi1.a(p1);
                break;
            case 15:
                result = yads.fi1.b(p1);
                break;
            case 16:
                result = yads.fi1.c(p1);
                break;
            case 17:
                result = yads.fr1.a(p1);
                break;
            case 18:
                result = yads.g12.a((String) p1);
                break;
            case 19:
                result = yads.gf0.a((DescriptorBuilder) p1);
                break;
            case 20:
                result = yads.gi.a(p1);
                break;
            case 21:
                result = yads.gl1.a(p1);
                break;
            case 22:
                result = yads.gl1.b(p1);
                break;
            case 23:
                result = yads.gl1.c(p1);
                break;
            case 24:
                result = yads.gl1.d(p1);
                break;
            case 25:
                result = yads.gl1.e(p1);
                break;
            case 26:
                result = yads.gl1.f(p1);
                break;
            case 27:
                result = yads.gl1.g(p1);
                break;
            case 28:
                result = yads.gl1.h(p1);
                break;
            default:
                result = yads.gl1.i(p1);
                break;
        }
        return result;
    }
}
