/*
 * Callback whose one default method takes a count and does nothing.
 */
package com.example.superclean.listener;

public interface ItemRemoveListener {

    default void onRemoveEnd(int count) {

    }


}
