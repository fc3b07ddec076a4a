/*
 * Forwards a no-argument call to one of thirty static methods on yads.tq3, chosen by id and always
 * given owner. The pairing of id and method comes only from the switch in invoke, not from any
 * order in the method names.
 */
package unnamed;

public final class DispatchFunction5 implements il1 {
  /**
   * Values 0 to 28 each select a specific method; every other value falls through to the default
   * branch.
   */
  public final int id;
  public final yads.tq3 owner;

  @Override
  public final Object invoke() {
    // Example: id 10 calls tq3.K(owner) and id 24 calls tq3.L(owner); the result is returned
    // unchanged.
    switch (this.id) {
      case 0 -> {
        return yads.tq3.v1(this.owner);
      }
      case 1 -> {
        return yads.tq3.X5(this.owner);
      }
      case 2 -> {
        return yads.tq3.Y5(this.owner);
      }
      case 3 -> {
        return yads.tq3.c6(this.owner);
      }
      case 4 -> {
        return yads.tq3.d6(this.owner);
      }
      case 5 -> {
        return yads.tq3.e6(this.owner);
      }
      case 6 -> {
        return yads.tq3.f6(this.owner);
      }
      case 7 -> {
        return yads.tq3.g6(this.owner);
      }
      case 8 -> {
        return yads.tq3.h6(this.owner);
      }
      case 9 -> {
        return yads.tq3.l6(this.owner);
      }
      case 10 -> {
        return yads.tq3.K(this.owner);
      }
      case 11 -> {
        return yads.tq3.w1(this.owner);
      }
      case 12 -> {
        return yads.tq3.a1(this.owner);
      }
      case 13 -> {
        return yads.tq3.m6(this.owner);
      }
      case 14 -> {
        return yads.tq3.n6(this.owner);
      }
      case 15 -> {
        return yads.tq3.r6(this.owner);
      }
      case 16 -> {
        return yads.tq3.s6(this.owner);
      }
      case 17 -> {
        return yads.tq3.t6(this.owner);
      }
      case 18 -> {
        return yads.tq3.u6(this.owner);
      }
      case 19 -> {
        return yads.tq3.v6(this.owner);
      }
      case 20 -> {
        return yads.tq3.w6(this.owner);
      }
      case 21 -> {
        return yads.tq3.x6(this.owner);
      }
      case 22 -> {
        return yads.tq3.y6(this.owner);
      }
      case 23 -> {
        return yads.tq3.x1(this.owner);
      }
      case 24 -> {
        return yads.tq3.L(this.owner);
      }
      case 25 -> {
        return yads.tq3.z6(this.owner);
      }
      case 26 -> {
        return yads.tq3.o6(this.owner);
      }
      case 27 -> {
        return yads.tq3.p6(this.owner);
      }
      case 28 -> {
        return yads.tq3.q6(this.owner);
      }
      // Any id outside 0 to 28, negatives included, ends up here and calls tq3.i6.
      default -> {
        return yads.tq3.i6(this.owner);
      }
    }
  }

  /**
   * Both fields are final, so one instance always dispatches to the same method for the same
   * owner.
   */
  public DispatchFunction5(yads.tq3 owner, int id) {
      super();
      this.id = id;
  this.owner = owner;
  }

}
