package de.codecentric.centerdevice.base.android.data.repository.workflowdatasource;

import dagger.internal.Factory;

/**
 * Supplies WorkflowMapper objects, which take no dependencies. create always returns the single
 * shared factory held in INSTANCE, while each get call still constructs a new WorkflowMapper.
 */
public final class WorkflowMapper_Factory implements Factory<WorkflowMapper> {
  private static final WorkflowMapper_Factory INSTANCE = new WorkflowMapper_Factory();

  @Override
  public final WorkflowMapper get() {
    return provideInstance();
  }

  public static WorkflowMapper provideInstance() {
    return new WorkflowMapper();
  }

  public static WorkflowMapper_Factory create() {
    return INSTANCE;
  }
}
