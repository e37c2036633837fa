/*
 * Nothing is cached here: every create() call makes Retrofit generate a new AppApiServiceImpl
 * proxy on the shared api Retrofit instance.
 */
package app.network;

/**
 * Builds the API client on the api Retrofit of NetworkClients.
 */
public class ApiService {

    public AppApiServiceImpl create() {
        return NetworkClients.getInstance().getApiRetrofit().create(AppApiServiceImpl.class);
    }
}
