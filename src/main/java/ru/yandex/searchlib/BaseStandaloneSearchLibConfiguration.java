package ru.yandex.searchlib;

import java.util.List;

import callback.SplashCallback;
import ru.yandex.searchlib.informers.TimeMachine;
import ru.yandex.searchlib.network.SLHttpRequestExecutorFactory;
import ru.yandex.searchlib.search.SearchUi;
import ru.yandex.searchlib.splash.BarAndWidgetSplashLauncher;
import ru.yandex.searchlib.voice.StandaloneVoiceEngine;
import ru.yandex.searchlib.widget.WidgetComponent;

/** What the host application chooses when it builds the library; BaseSearchLibImpl reads it once. */
public class BaseStandaloneSearchLibConfiguration {

    public UiConfig uiConfig = new DefaultUiConfig();

    public List<WidgetComponent> widgetComponents;

    public SplashCallback splashCallback;

    public boolean enabled = true;

    public BarAndWidgetSplashLauncher splashLauncher;

    public TrendConfig trendConfig;

    public SLHttpRequestExecutorFactory httpRequestExecutorFactory;

    public InternalSearchLibCommunicationConfig communicationConfig;

    public StandaloneVoiceEngine voiceEngine;

    public SearchUi popupSearchUi;

    public TimeMachine.DummyTimeMachine timeMachine = new TimeMachine.DummyTimeMachine();
}
