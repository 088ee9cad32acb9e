/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package com.velnovan.nf.x.event;

public class E_ToGetCar {
}
