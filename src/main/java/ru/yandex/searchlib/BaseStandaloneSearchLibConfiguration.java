package ru.yandex.searchlib;

import java.util.List;

import callback.SplashCallback;
import ru.yandex.searchlib.informers.TimeMachine;
import ru.yandex.searchlib.network.SLHttpRequestExecutorFactory;
import ru.yandex.searchlib.search.SearchUi;
import ru.yandex.searchlib.splash.BarAndWidgetSplashLauncher;
import ru.yandex.searchlib.voice.StandaloneVoiceEngine;
import ru.yandex.searchlib.widget.WidgetComponent;
import unnamed.InjectorConfig;
import unnamed.JsonAdapterFactory;

/**
 * What the host application chooses when it builds the library; BaseSearchLibImpl reads it once.
 * The older application class builds it as its injector's configuration (InjectorConfigBuilder).
 */
public class BaseStandaloneSearchLibConfiguration implements InjectorConfig {

    /** The reader of the informers' answers that the application hands in. */
    public JsonAdapterFactory jsonAdapterFactory;

    public boolean debug;

    public UiConfig uiConfig = new DefaultUiConfig();

    public List<WidgetComponent> widgetComponents;

    public SplashCallback splashCallback;

    public boolean enabled = true;

    public BarAndWidgetSplashLauncher splashLauncher;

    public TrendConfig trendConfig;

    public SLHttpRequestExecutorFactory httpRequestExecutorFactory = new SLHttpRequestExecutorFactory();

    public InternalSearchLibCommunicationConfig communicationConfig;

    public StandaloneVoiceEngine voiceEngine;

    public SearchUi popupSearchUi;

    public TimeMachine.DummyTimeMachine timeMachine = new TimeMachine.DummyTimeMachine();
}
