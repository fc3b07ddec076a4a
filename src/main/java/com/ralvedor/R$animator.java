/*
 * Empty final class; it declares no fields, constants or methods at all.
 */
package com.ralvedor;

public final class R$animator {}
