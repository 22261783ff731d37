// Stand-in for the suggest SDK's SuggestConfig (the maker's outside code; not served): what the suggest view asks for (history, facts, words, counts)
package manager;


import ads.AdsConfig;
import div.DivConfig;
import enrichment.EnrichmentConfig;
import facts.FactConfig;
import richnavs.RichNavsConfig;
import turboapp.TurboAppConfig;
import word.WordConfig;

public class SuggestConfig {
    public boolean writeHistory;
    public boolean showHistory = true;
    public int textSuggestsMaxCount = 5;
    public FactConfig factConfig = new FactConfig(true, false);
    public AdsConfig adsConfig = new AdsConfig();
    public RichNavsConfig richNavsConfig = new RichNavsConfig();
    public TurboAppConfig turboAppConfig = new TurboAppConfig();
    public DivConfig divConfig = new DivConfig();
    public EnrichmentConfig enrichmentConfig = new EnrichmentConfig();
    public WordConfig wordConfig = new WordConfig(1, false);
}
