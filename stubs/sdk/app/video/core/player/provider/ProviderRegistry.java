package app.video.core.player.provider;

import java.util.EnumMap;
import java.util.Map;

import app.player.PlayerListener;
import app.video.core.config.CaptionStyleProvider;

/**
 * Stand-in for the hosted-video player SDK's provider registry (the hosted-video player's SDK,
 * which no registry serves): the providers by kind and the one in use.
 */
public class ProviderRegistry {

    private final Map<ProviderType, Provider> providers = new EnumMap<>(ProviderType.class);
    public ProviderType currentType;
    public PlayerListener listener;
    public CaptionStyleProvider item;

    public ProviderRegistry(ProviderType currentType) {
        this.currentType = currentType;
    }

    public void register(ProviderType type, Provider provider) {
        providers.put(type, provider);
    }

    public void registerListener(PlayerListener listener) {
        this.listener = listener;
    }

    public Provider getProvider(ProviderType type) {
        return providers.get(type);
    }

    public boolean isCasting() {
        return currentType == ProviderType.CAST_PROVIDER;
    }

    public void setup(CaptionStyleProvider item) {
        this.item = item;
    }

    public void stop() {
        this.item = null;
    }
}
