package com.selsadex.kcl;

/**
 * Base of classes that only hold static members. The protected constructor keeps them from being
 * created from outside their own hierarchy.
 */
public abstract class StaticClass {

    protected StaticClass() {
    }
}
