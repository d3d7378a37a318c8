/*
 * Defers one of three static calls as a Runnable. Each constructor records a tag in m and stores
 * its two arguments in n and o. run() casts the two values back to the types that the tag implies
 * and passes them to the static method the tag selects.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class c_2 implements Runnable {
  // Selects which deferred action run() performs.
  public final int m;
  public final Object n;
  public final Object o;

  public c_2(OptionalProvider optionalProvider, Provider provider) {
    this.m = 0;
    this.n = optionalProvider;
    this.o = provider;
  }

  public c_2(Map.Entry entry, Event event) {
    this.m = 2;
    this.n = entry;
    this.o = event;
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.m) {
      case 0:
        ComponentRuntime.d((OptionalProvider) this.n, (Provider) this.o);
        return;
      case 1:
        ComponentRuntime.c((LazySet) this.n, (Provider) this.o);
        return;
      // Tag 2, set only by the Map.Entry and Event constructor, reaches this default branch.
      default:
        EventBus.a((Map.Entry) this.n, (Event) this.o);
        return;
    }
  }

  public c_2(LazySet lazySet, Provider provider) {
    this.m = 1;
    this.n = lazySet;
    this.o = provider;
  }
}
