/*
 * Empty final class with no members, so it holds no values.
 */
package com.ralvedor;

public final class R$mipmap {}
