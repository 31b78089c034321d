/*
 * Empty abstract type that bounds the presenter parameter of BaseActivity and BaseFragment.
 */
package com.tordavio.tordavio_v3.base;

public abstract class IBasePresenter {
}
