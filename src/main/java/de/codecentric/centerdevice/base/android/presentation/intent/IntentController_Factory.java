/*
 * Supplies IntentController objects to Dagger: create() always hands out one shared factory, while
 * each get() call builds a new controller that needs no dependencies.
 */
package de.codecentric.centerdevice.base.android.presentation.intent;

import dagger.internal.Factory;

public final class IntentController_Factory implements Factory<IntentController> {
  private static final IntentController_Factory INSTANCE = new IntentController_Factory();

  @Override
  public IntentController get() {
    return provideInstance();
  }

  public static IntentController provideInstance() {
    return new IntentController();
  }

  public static IntentController_Factory create() {
    return INSTANCE;
  }
}
