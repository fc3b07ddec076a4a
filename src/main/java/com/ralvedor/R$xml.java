/*
 * Empty final class; nothing is declared inside it, not even constants.
 */
package com.ralvedor;

public final class R$xml {}
