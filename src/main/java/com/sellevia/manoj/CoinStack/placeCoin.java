package com.sellevia.manoj.CoinStack;

/**
 * Type of BoardView's unused field placeC; nothing creates or calls one.
 */
public class placeCoin {
}
