/*
 * Dagger members injector for the test performance activity: each injectMembers call assigns
 * whatever the presenter provider returns to the activity's presenter field, and a null activity
 * fails fast with NullPointerException.
 */
package app.test.sections.ui;

import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestPerformanceActivityInjector implements MembersInjector<TestPerformanceActivity> {
  public final Provider<TestPerformancePresenter<TestPerformanceView>> presenterProvider;

  public TestPerformanceActivityInjector(Provider<TestPerformancePresenter<TestPerformanceView>> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static creator that wraps the given provider in a new injector; the provider is stored here
   * and called only when injectMembers runs.
   */
  public static MembersInjector<TestPerformanceActivity> create(Provider<TestPerformancePresenter<TestPerformanceView>> presenterProvider) {    
    return new TestPerformanceActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TestPerformanceActivity instance) {    
    // A null activity is rejected before the provider is touched, so no presenter is requested for
    // it.
    if (instance == null) {      
      throw new NullPointerException("Cannot inject members into a null reference");    
    }    instance.presenter = presenterProvider.get();  
  }
}
