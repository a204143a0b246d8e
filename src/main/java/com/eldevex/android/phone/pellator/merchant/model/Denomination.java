/*
 * A one-field value type. Because it is Serializable, an instance can travel whole, for example as
 * a Serializable extra.
 */
package com.eldevex.android.phone.pellator.merchant.model;

import java.io.Serializable;

/**
 * A denomination as DenominationParcelable carries it. The token starts as "" and is reachable only
 * within this package.
 */
public class Denomination implements Serializable {
    String token = "";
}
