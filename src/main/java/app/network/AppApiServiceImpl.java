package app.network;

/**
 * The API client Retrofit builds from AppApiService's declarations (see ApiService).
 */
public interface AppApiServiceImpl extends AppApiService {
}
