/*
 * Error-resume function for the Observables that RxCallAdapterFactory adapts. It turns any failure
 * into a RetrofitException through the adapter, and the stream still ends with an error.
 */
package app.network.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class ErrorMapper implements Function<Throwable, ObservableSource> {
  public final RxCallAdapterFactory.ErrorHandlingCallAdapter handler;

  public ErrorMapper(RxCallAdapterFactory.ErrorHandlingCallAdapter handler) {
    this.handler = handler;
  }

  @Override
  public Observable apply(Throwable throwable) {
    return Observable.error(RxCallAdapterFactory.ErrorHandlingCallAdapter.mapError(handler, throwable));
  }
}
