/*
 * Converts a raw byte response from the box into a typed result T.
 */
package com.velnovan.nf.datautil.bluebox;

public interface IBoxResultHandler<T> {
	T getResult(byte[] result);
}
