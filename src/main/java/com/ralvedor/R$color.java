/*
 * Empty final class in this package; it declares no fields or methods.
 */
package com.ralvedor;

public final class R$color {}
