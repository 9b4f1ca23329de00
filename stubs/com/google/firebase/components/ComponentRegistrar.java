// Stand-in for Firebase's ComponentRegistrar (firebase-components).
package com.google.firebase.components;

import java.util.List;

import z7.a_2;

public interface ComponentRegistrar {
    List<a_2<?>> getComponents();
}
