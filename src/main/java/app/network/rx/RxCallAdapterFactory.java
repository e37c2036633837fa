package app.network.rx;

import co.valmera.app.data.network.retrofit.RetrofitException;

import io.reactivex.Observable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Wraps the stock RxJava2 adapter so each adapted Observable reports errors as RetrofitException.
 */
public class RxCallAdapterFactory extends CallAdapter.Factory {

  public final RxJava2CallAdapterFactory rxAdapterFactory = RxJava2CallAdapterFactory.create();

  public static CallAdapter.Factory create() {
    return new RxCallAdapterFactory();
  }

  @Override
  public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
    // The delegate chooses the concrete adapter for the return type. adapt() maps the errors of an
    // Observable only, so another return type such as Single is refused here.
    // A plain Call has no Rx adapter: returning null leaves it to Retrofit's built-in one.
    if (getRawType(returnType) != Observable.class) {
      return null;
    }
    CallAdapter<?, ?> delegate = rxAdapterFactory.get(returnType, annotations, retrofit);
    return delegate == null ? null : new ErrorHandlingCallAdapter<>(retrofit, delegate);
  }

  static class ErrorHandlingCallAdapter<R> implements CallAdapter<R, Observable<R>> {
    public final CallAdapter<R, ?> delegate;
    public final Retrofit retrofit;

    public ErrorHandlingCallAdapter(Retrofit retrofit, CallAdapter<R, ?> delegate) {
      this.retrofit = retrofit;
      this.delegate = delegate;
    }

    @Override
    public Type responseType() {
      return delegate.responseType();
    }

    @Override
    public Observable<R> adapt(Call<R> call) {
      // onErrorResumeNext replaces the failure with the mapped error, so the original throwable
      // reaches subscribers only wrapped.
      return ((Observable) delegate.adapt(call)).onErrorResumeNext(new ErrorMapper(this));
    }

    public static RetrofitException mapError(ErrorHandlingCallAdapter adapter, Throwable throwable) {
      return adapter.toRetrofitException(throwable);
    }

    /**
     * The order of checks matters: HttpException is tested first so that non-2xx replies keep the
     * response and URL; everything else falls to network or unexpected errors.
     */
    public final RetrofitException toRetrofitException(Throwable throwable) {
      // We had a non-2xx http error
      if (throwable instanceof HttpException) {
        HttpException httpException = (HttpException) throwable;
        Response response = httpException.response();
        // The reported URL comes from the raw request that was actually sent, so it includes the
        // base URL and query.
        return RetrofitException.httpError(response.raw().request().url().toString(), response, retrofit);
      }
      // A network error happened
      if (throwable instanceof IOException) {
        return RetrofitException.networkError((IOException) throwable);
      }

      // We don't know what happened. We need to simply convert to an unknown error
      return RetrofitException.unexpectedError(throwable);
    }
  }

}
