/*
 * Hands Dagger a stateless factory for BeforeCallModalFragment: create returns one shared factory
 * object, and each get call builds a fresh fragment with its no-argument constructor.
 */
package com.prilaren.videoCall;

import dagger.internal.Factory;

public final class BeforeCallModalFragment_Factory implements Factory<BeforeCallModalFragment> {
  @Override
  public BeforeCallModalFragment get() {
    return newInstance();
  }

  public static BeforeCallModalFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BeforeCallModalFragment newInstance() {
    return new BeforeCallModalFragment();
  }

  /**
   * The holder class is only loaded the first time create reads INSTANCE, so the JVM builds the
   * single factory lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final BeforeCallModalFragment_Factory INSTANCE = new BeforeCallModalFragment_Factory();
  }
}
