package com.eldevex.android.phone.pellator.merchant.model;

import java.io.Serializable;

/**
 * The token starts as "" and is reachable only within this package.
 */
public class AuthToken implements Serializable {
    String token = "";
}
