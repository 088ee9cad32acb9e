package com.velnovan.nf.x.http.response.bean;

/**
 * One price period of a charger station (fast or slow charging). No screen reads its fields yet.
 */
public class R_ChargerPrice {
}
