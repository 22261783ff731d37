/*
 * Turns the campaigns parsed from the server into candidates. Each campaign's stored row is looked
 * up through the application's own content provider. A stored campaign stays a candidate only
 * while its stored exposure count is at least zero and below the count from the XML, and it takes
 * that stored count. A campaign with no stored row gets zero exposures. The list holds
 * Pair(campaign, existsInDatabase) entries sorted by CandidateComparator, and CampaignTask reads
 * it through getCandidates after runTask.
 */
package com.yandex.promolib.tasks;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Pair;

import com.yandex.promolib.campaign.Campaign;
import com.yandex.promolib.campaign.CampaignLite;
import com.yandex.promolib.contentprovider.YPLContentProvider;
import com.yandex.promolib.database.YPLCampaignsDataSourceLite;
import com.yandex.promolib.service.BoundItem;
import com.yandex.promolib.utils.DBUtils;
import com.yandex.promolib.utils.DebugUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CandidateComparator;

public class GetCandidatesSubTask extends BaseSubTask {
	private static final String TAG = GetCandidatesSubTask.class.getSimpleName();
	
	private final List mListOfCampaigns;
	
	List mCandidates = null;
	
	public GetCandidatesSubTask(SubTaskConfiguration cfg, List listOfCampaigns, BoundItem application) {
		super(cfg, application);
		
		mListOfCampaigns = listOfCampaigns;
	}
	
	private List getOnlyExistingIntoDB() {
        List<CampaignLite> result = null;
                                
        String contractUri = mApplication.getBaseContext().getPackageName();		
        ContentResolver resolver = mApplication.getBaseContext().getContentResolver();
        
        String campaignsUri = String.format("content://%s.%s", contractUri, YPLContentProvider.AUTHORITY);
        ContentProviderClient client = null;
        
        try {
            client = resolver.acquireContentProviderClient(Uri.parse(campaignsUri));
        } catch (SecurityException e) {
        } catch (Exception ex) {
            DebugUtils.forceLogW(TAG, "> Smth was wrong while interacting with some resolver");
            client = null;
        }
        
        result = new ArrayList<CampaignLite>();
        if (client != null) {
            for (Object o : mListOfCampaigns) {
                Campaign campaignFromXml = (Campaign) o;
                String campaignResolverPath = campaignsUri + "/campaignsinfo/" + campaignFromXml.getID();
                CampaignLite campaignFromDB = null;
                Cursor cur = null;
                try {
                    cur = client.query(Uri.parse(campaignResolverPath), null, null, null, null);
                    if (cur != null && cur.moveToFirst()) {
                        campaignFromDB = YPLCampaignsDataSourceLite.fromCursor(cur); 
                        result.add(campaignFromDB);
                    }
                } catch (Exception e) {
                } finally {
                    DBUtils.closeCursor(cur);
                }
            }
            // The client is released only after every campaign has been queried.
            client.release();
        }
        
        return result;	
	}
	
    public List getCandidates() {
		return mCandidates;
	}
	
	public boolean runTask() {		
		if (isCancelled()) return false;
		
		// get only `CampaignLite` object for which in our database
		List candidates = getOnlyExistingIntoDB();
		
		// Combine correct list of campaigns and this from argument
		Map existingCampaigns = new HashMap();
		// Indexes the stored rows by campaign ID; if an ID appears twice, the later row wins.
		for (Object o : candidates) {
			CampaignLite lite = (CampaignLite)o;
			existingCampaigns.put(lite.getID(), lite);
		}

		mCandidates = new ArrayList();
		
		for (Object o : mListOfCampaigns) {
			Campaign campaignFromXml = (Campaign) o;
			CampaignLite campaignFromDB = (CampaignLite)existingCampaigns.get(campaignFromXml.getID());
						
			if (campaignFromDB != null) { // Exists into DB
				// For example, with an XML limit of 5, a stored count of 3 keeps the campaign with
				// exposures 3, while a stored count of 5 or -1 drops it.
				if (campaignFromDB.getExposures() >= 0 && campaignFromDB.getExposures() < campaignFromXml.getExposures()) {
					campaignFromXml.setExposures(campaignFromDB.getExposures());
					
					Pair candidate = new Pair(campaignFromXml, true);
					mCandidates.add(candidate);
				}
			} else {
				campaignFromXml.setExposures(0);
				
				Pair candidate = new Pair(campaignFromXml, false);
				mCandidates.add(candidate);
			}
		}		

		// The final order is whatever CandidateComparator defines, and CampaignTask takes the
		// first match in that order.
		Collections.sort(mCandidates, new CandidateComparator());

		// Even when cancellation causes a false return, mCandidates is already filled.
		return isCancelled() ? false : true;
	}
	
}
