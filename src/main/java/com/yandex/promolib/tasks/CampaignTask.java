/*
 * A worker thread that picks one banner for a bound application. StartUpSubTask fetches campaign
 * XML. GetCandidatesSubTask merges it with the stored exposure counts and orders the candidates.
 * The first candidate that passes the installed-app restrictions and the banner checks wins: its
 * image is downloaded when it has a URL, its banner is filled in and stored as the result, and its
 * campaign is written through the content provider and synced. Every path through run ends in
 * exactly one onPostExecute call. Cancelling sets a flag in the SubTaskConfiguration that the
 * subtasks share, and the flag is checked between steps.
 */
package com.yandex.promolib.tasks;

import android.content.ContentValues;
import android.net.Uri;
import android.util.Pair;

import com.yandex.promolib.campaign.Banner;
import com.yandex.promolib.campaign.Campaign;
import com.yandex.promolib.campaign.Restriction;
import com.yandex.promolib.campaign.Restriction.AppStatus;
import com.yandex.promolib.contentprovider.YPLContentProvider;
import com.yandex.promolib.database.YPLCampaignsDataSourceLite;
import com.yandex.promolib.service.BoundItem;
import com.yandex.promolib.service.InternalConfig;
import com.yandex.promolib.utils.BannerValidator;
import com.yandex.promolib.utils.DBUtils;
import com.yandex.promolib.utils.FileUtils;
import com.yandex.promolib.utils.PackageUtils;
import com.yandex.promolib.utils.ServiceUtils;
import com.yandex.promolib.impl.StringUtils;
import com.yandex.promolib.utils.XmlUtils;

import java.util.List;
import java.util.Locale;

public class CampaignTask extends Thread {
	private static final String TAG = CampaignTask.class.getSimpleName();
	
	private BoundItem mApplication;
	private final TaskExecutable mTaskCallback;
	
    private final String mApplicationPkg;
	
	private Banner mResultBanner = null;
	/**
	 * Shared with every subtask, so kill and setCancelled reach whichever subtask is running.
	 */
	private SubTaskConfiguration mCfg = new SubTaskConfiguration();
	
	private Integer mAppVersionInfo;
	
	public CampaignTask(BoundItem application, TaskExecutable taskCallback) {
		mApplication = application;
		mTaskCallback = taskCallback;
		mApplicationPkg = mApplication.getBaseContext().getPackageName();
		// Passed to filterV3Banners when a banner is validated.
		mAppVersionInfo = application.getConfig().getLibraryApiLevel();
	}
	
	/**
	 * Inserts a row for the campaign with the current time, then starts a sync with the same
	 * values. Because both calls sit in one try, a failed insert also skips the sync, and all
	 * errors are silently dropped.
	 */
	private void addCandidateToDatabaseAndSync(Campaign candidate) {
    	long campaignStartTime = System.currentTimeMillis();
    	ContentValues values = YPLCampaignsDataSourceLite.valuesFrom(candidate.getID(), 0, campaignStartTime);
		
        String campaignSinfoUri = String.format(Locale.US, YPLContentProvider.URI_CAMPAIGNS_NEW_ITEM, mApplicationPkg);
        try {
            mApplication.getBaseContext().getContentResolver().insert(Uri.parse(campaignSinfoUri), values);
            
            ServiceUtils.startSyncAdsThroNewCampaign(mApplication.getBaseContext(), values);
        } catch (SecurityException se) {
        } catch (Exception e) {}
	}

    /**
     * A HIDE_IF_INSTALLED restriction fails when its app is installed, and a
     * SHOW_ONLY_IF_INSTALLED restriction fails when it is not. Restrictions with any other status
     * leave the result as it was, and the loop stops at the first failure. An empty list passes.
     */
    private boolean checkApplicationsRestrictions(Campaign campaign) {
        boolean result = true;
        
        for(Restriction restriction : (List<Restriction>) campaign.getRestrictions()) {
            if (AppStatus.HIDE_IF_INSTALLED == restriction.getAppStatus()) {
                if (!PackageUtils.isAppInstalled(mApplication.getBaseContext(), restriction)) {
                    result = true;
                } else {
                    result =  false;
                }
            } else if (AppStatus.SHOW_ONLY_IF_INSTALLED == restriction.getAppStatus()) {
                result = PackageUtils.isAppInstalled(mApplication.getBaseContext(), restriction);
            }
            
            if (result == false) break;
        }
        
        return result;
    }
	
	/**
	 * Deletes the campaign's row, then starts a sync. A failed delete skips the sync, and
	 * exceptions are swallowed.
	 */
	private void deleteCampaignFromDatabaseAndSync(String inactiveCampaignId) {
		String campaignSinfoUri = String.format(Locale.US, YPLContentProvider.URI_CAMPAIGNS_DELETE_ITEM, mApplicationPkg, inactiveCampaignId);
		try {
		    mApplication.getBaseContext().getContentResolver().delete(Uri.parse(campaignSinfoUri), null, null);
		    
		    ServiceUtils.startSyncAdsThroInactiveCampaign(mApplication.getBaseContext(), inactiveCampaignId);
        } catch (SecurityException se) {
        } catch (Exception e) {}
	}

	private void finishAndPurgeTask(boolean success) {
		mTaskCallback.onPostExecute(this, success);
	}
	
    public BoundItem getApplication() {
		return mApplication;
	}

	public String getDestinationPkg() {
    	return mApplication.getPackageName();
    }
	
	public Banner getResultBanner() {
		return mResultBanner;
	}
	
	public boolean isCancelled() {
		return mCfg.mCancelled;
	}
	
	/**
	 * notifyAll must be called while holding the mSync monitor, otherwise Java throws
	 * IllegalMonitorStateException.
	 */
	public void kill() {
		mCfg.mCancelled = true;
		
		// interrupt any waiting subtask
		synchronized (mCfg.mSync) {
			mCfg.mSync.notifyAll();
		}
	}
	
	public void run() {
		StartUpSubTask startUp = new StartUpSubTask(mCfg, mApplication);
		boolean success = startUp.runTask();
		
		if (!isCancelled() && success) {			
			// Parses the campaign list from the startup subtask's HTTP response.
			List<Campaign> listOfCampaigns = XmlUtils.loadListOfCampaigns(startUp.getHttpResponseData());
			
			GetCandidatesSubTask getCandidates = new GetCandidatesSubTask(mCfg, listOfCampaigns, mApplication);
			success = getCandidates.runTask();
			
			if (!isCancelled() && success) {				
				Campaign candidate = null;
				boolean candidateIsExistsInDatabase = false;
				boolean candidateDoPassApplicationsRestrictions = false;
								
				// find matching campaign
				for (Pair<Campaign, Boolean> cp : (List<Pair<Campaign, Boolean>>) getCandidates.getCandidates()) {		    
				    candidate = cp.first;
				    candidateIsExistsInDatabase = cp.second;
				    
				    if (isCancelled()) {
				    	finishAndPurgeTask(false);
				    	return;
				    }
				    
				    // check for applications restriction
				    candidateDoPassApplicationsRestrictions = checkApplicationsRestrictions(candidate);
				    if (isCancelled()) {
				    	finishAndPurgeTask(false);
				    	return;
				    }
				    
				    // check for banner restrictions
			        boolean candidateDoPassBannerRestrictions = false;
				    // Banner checks run only when the restrictions passed, so a campaign that
				    // fails them never reaches isValidBanner.
				    if (candidateDoPassApplicationsRestrictions) {
		                Banner b = candidate.getBanner();
		                candidateDoPassBannerRestrictions = isValidBanner(b);
	                }
				    
				    if (candidateDoPassApplicationsRestrictions && candidateDoPassBannerRestrictions) {
				        break;
				    }
				    
				    // reset internals
				    candidate = null;
				    candidateIsExistsInDatabase = false;
				}
				
				if (candidate != null && !isCancelled()) {
				    Banner candidateBanner = candidate.getBanner();
				    // The image is downloaded when either the icon or the image URL is present. A
				    // failed download does not stop the task: the banner is still used, just
				    // without an image file.
				    if (!StringUtils.isNullOrEmpty(candidateBanner.getIconUrl()) 
				            || !StringUtils.isNullOrEmpty(candidateBanner.getImageUrl())) {
    					GetBannerImageSubTask getBannerImage = new GetBannerImageSubTask(mCfg, mApplication, candidateBanner);					
		                
    					success = getBannerImage.runTask();
    					if (success) {
    					    candidateBanner.setImageFile(FileUtils.toReadableFile(
    					            mApplication.getBaseContext(), 
    					            getBannerImage.getHttpResponseData(),
    					            mApplication.getPackageName()
    					    ));
    					}
				    }
					candidateBanner.setCampaignID(candidate.getID());
					candidateBanner.setCampaignReportUrl(candidate.getHosts().getReportHost());
					// GetCandidatesSubTask set the campaign's exposures to the stored count, or 0
					// for a new campaign, so the banner carries the count that includes this
					// showing. For example, 2 stored exposures gives 3.
					candidateBanner.setCampaignExposures(candidate.getExposures() + 1);					
					mResultBanner = candidateBanner;
					
					// store the new campaign and sync
					addCandidateToDatabaseAndSync(candidate);
					
					// start a cleanup if the campaigns table overflows
					if (!candidateIsExistsInDatabase) {
						int campaignsQuantity = DBUtils.campaignsSize(mApplication.getBaseContext(), mApplicationPkg);
						if (campaignsQuantity > 250) {
							ServiceUtils.startCleanupAdsThroOverflow(mApplication.getBaseContext(), candidate, mApplication.getConfig());
						}
					}
					
					// Success here depends only on whether the task was cancelled; the image
					// result does not count.
					finishAndPurgeTask(!isCancelled());
				} else {
					finishAndPurgeTask(false);
				}
			} else {
				finishAndPurgeTask(false);
			}
		} else {
			finishAndPurgeTask(false);
		}
	}

    public void setCancelled(boolean value) {
        mCfg.mCancelled = value;
    }

	/**
	 * The banner type must be required by the application's config. The orientation check is
	 * skipped when there is no internal config, and filterV3Banners must pass in every case.
	 */
	private boolean isValidBanner(Banner b) {
		if (BannerValidator.isBannerTypeRequired(mApplication.getConfig(), b.getType())) {
			InternalConfig config = mApplication.getInternalConfig();
			return (config == null || BannerValidator.isValidForOrientation(b, config.getScreenOrientation())) && BannerValidator.filterV3Banners(b, mAppVersionInfo);
		}
		
		return false;
	}

}
