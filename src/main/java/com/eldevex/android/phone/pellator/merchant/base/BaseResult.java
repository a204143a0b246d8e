/*
 * Abstract base with no fields or methods.
 */
package com.eldevex.android.phone.pellator.merchant.base;

public abstract class BaseResult {
}
