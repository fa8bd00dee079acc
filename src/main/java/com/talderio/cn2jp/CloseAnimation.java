/*
 * Declares an abstract base whose closeMenuAnimation hook does nothing unless a subclass overrides
 * it.
 */
package com.talderio.cn2jp;

abstract class CloseAnimation {
    public void closeMenuAnimation(){
    }


}
