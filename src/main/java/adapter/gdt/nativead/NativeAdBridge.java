/*
 * Wraps one GDT self-rendered ad (NativeUnifiedADData) behind the mediation Bridge interface. The
 * host calls call or applyFunction with an integer key and a SparseArray of arguments, and a chain
 * of key checks does one of four things: reads a property of adData, builds or binds views,
 * forwards lifecycle and bidding calls, or records the event callback. Getter keys return a value,
 * with a fixed default when adData is null; action keys and any unrecognised key fall through to
 * the final null. Key 40009 must be handled before events can reach the host, because sendEvent
 * and VideoListener drop events while eventCallback is null. After key 40011 destroys the ad,
 * adData is null, so later getters return their defaults and actions do nothing.
 */
package adapter.gdt.nativead;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.f_2;

import bidding.LossReasonConverter;

import cn.hutool.core.io.file.d;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * 广点通自渲染原生广告包装器
 */
public final class NativeAdBridge extends AdnAdapterBaseFunction implements Bridge {

    /**
     * Set only by key 40011 and read back by key 40012; volatile, so a read on another thread sees
     * the write.
     */
    public volatile boolean destroyed;
    /**
     * Host function that receives every outgoing event message; assigned by key 40009 and read by
     * sendEvent and, through its owner field, by VideoListener.
     */
    public Function<SparseArray<Object>, Object> eventCallback;
    /**
     * The wrapped SDK ad; each branch that uses it checks it for null first, and key 40011 clears
     * it after destroying it.
     */
    public NativeUnifiedADData adData;
    /**
     * Passed to bindMediaView under key 40058, so this VideoListener receives the playback
     * callbacks of the bound MediaView.
     */
    public VideoListener mediaListener;

    /**
     * Dispatches on key alone and never consults the Class argument, so each result is an
     * unchecked cast and the caller must ask for the matching type, such as Integer for 40048 or
     * Boolean for 40052. Asking for String on key 40040 fails at the caller with a
     * ClassCastException, because that value is a Long.
     */
    @Override
    public final <T> T applyFunction(int key, SparseArray<Object> data, Class<T> type) {
        // Default for the string getters: with no ad, or with no MIIT info for the app keys, the
        // caller gets this empty string instead of null.
        String str = "";
        // Keys 40038 to 40044 read fields of the ad's NativeUnifiedADAppMiitInfo, which can itself
        // be null, so each branch checks both adData and the info object.
        if (key == 40038) {
            Object object = str;
            if (adData != null) {
                NativeUnifiedADAppMiitInfo miitInfo = adData.getAppMiitInfo();
                if (miitInfo != null) {
                    object = miitInfo.getAppName();
                }
            }
            d.a();
            return (T) object;
        }
        if (key == 40039) {
            Object object = str;
            if (adData != null) {
                NativeUnifiedADAppMiitInfo miitInfo = adData.getAppMiitInfo();
                if (miitInfo != null) {
                    object = miitInfo.getAuthorName();
                }
            }
            d.a();
            return (T) object;
        }
        if (key == 40040) {
            // Package size stays 0 bytes when either the ad or its MIIT info is missing, and is
            // returned boxed as a Long.
            long size = 0;
            if (adData != null) {
                NativeUnifiedADAppMiitInfo miitInfo = adData.getAppMiitInfo();
                if (miitInfo != null) {
                    size = miitInfo.getPackageSizeBytes();
                }
            }
            d.a();
            return (T) Long.valueOf(size);
        }
        if (key == 40041) {
            Object object = str;
            if (adData != null) {
                NativeUnifiedADAppMiitInfo miitInfo = adData.getAppMiitInfo();
                if (miitInfo != null) {
                    object = miitInfo.getPermissionsUrl();
                }
            }
            d.a();
            return (T) object;
        }
        if (key == 40042) {
            Object object = str;
            if (adData != null) {
                NativeUnifiedADAppMiitInfo miitInfo = adData.getAppMiitInfo();
                if (miitInfo != null) {
                    object = miitInfo.getPrivacyAgreement();
                }
            }
            d.a();
            return (T) object;
        }
        if (key == 40044) {
            Object object = str;
            if (adData != null) {
                NativeUnifiedADAppMiitInfo miitInfo = adData.getAppMiitInfo();
                if (miitInfo != null) {
                    object = miitInfo.getDescriptionUrl();
                }
            }
            d.a();
            return (T) object;
        }
        if (key == 40043) {
            Object object = str;
            if (adData != null) {
                NativeUnifiedADAppMiitInfo miitInfo = adData.getAppMiitInfo();
                if (miitInfo != null) {
                    object = miitInfo.getVersionName();
                }
            }
            d.a();
            return (T) object;
        }
        // Keys 40032 to 40047 read plain text fields of the ad itself: title, description,
        // call-to-action text, icon URL and main image URL.
        if (key == 40032) {
            Object object = str;
            if (adData != null) {
                object = adData.getTitle();
            }
            d.a();
            return (T) object;
        }
        if (key == 40033) {
            Object object = str;
            if (adData != null) {
                object = adData.getDesc();
            }
            d.a();
            return (T) object;
        }
        if (key == 40045) {
            Object object = str;
            if (adData != null) {
                object = adData.getCTAText();
            }
            d.a();
            return (T) object;
        }
        if (key == 40046) {
            Object object = str;
            if (adData != null) {
                object = adData.getIconUrl();
            }
            d.a();
            return (T) object;
        }
        if (key == 40047) {
            Object object = str;
            if (adData != null) {
                object = adData.getImgUrl();
            }
            d.a();
            return (T) object;
        }
        if (key == 40048) {
            // Width and height (40048, 40049) default to 0 with no ad, so a returned 0 can mean
            // either no ad or a zero size from the SDK.
            int width = 0;
            if (adData != null) {
                width = adData.getPictureWidth();
            }
            d.a();
            return (T) Integer.valueOf(width);
        }
        if (key == 40049) {
            int height = 0;
            if (adData != null) {
                height = adData.getPictureHeight();
            }
            d.a();
            return (T) Integer.valueOf(height);
        }
        if (key == 40050) {
            // Starts as an empty list, but the ad's list replaces it when adData is non-null. That
            // list may be null and is returned as is.
            List<String> imgList = new ArrayList<>(0);
            if (adData != null) {
                imgList = adData.getImgList();
            }
            d.a();
            return (T) imgList;
        }
        if (key == 40051) {
            int statScore = 0;
            if (adData != null) {
                statScore = adData.getAppScore();
            }
            d.a();
            return (T) Integer.valueOf(statScore);
        }
        if (key == 40052) {
            boolean isAppAd = false;
            if (adData != null) {
                isAppAd = adData.isAppAd();
            }
            d.a();
            return (T) Boolean.valueOf(isAppAd);
        }
        if (key == 40003) {
            // With no ad the eCPM is -1, which a caller can tell apart from a real price of 0.
            int ecpm = -1;
            if (adData != null) {
                ecpm = adData.getECPM();
            }
            d.a();
            return (T) Integer.valueOf(ecpm);
        }
        if (key == 40004) {
            Object object = str;
            if (adData != null) {
                object = adData.getECPMLevel();
            }
            d.a();
            return (T) object;
        }
        if (key == 40053) {
            // The app status defaults to 1 when no ad is present, unlike the other int getters
            // here, which default to 0 or -1.
            int campaignState = 1;
            if (adData != null) {
                campaignState = adData.getAppStatus();
            }
            d.a();
            return (T) Integer.valueOf(campaignState);
        }
        if (key == 40010) {
            // Validity is false with no ad, so after key 40011 the ad is always reported invalid.
            boolean isValid = false;
            if (adData != null) {
                isValid = adData.isValid();
            }
            d.a();
            return (T) Boolean.valueOf(isValid);
        }
        if (key == 40054) {
            // Reports whether the view under 50013 is a NativeAdContainer. A missing entry falls
            // back to the null default, which is no instance, so the answer is false.
            boolean own = false;
            View adContainer = MediationValueUtil.objectValue(data.get(50013), View.class, null);
            if (adContainer instanceof NativeAdContainer) {
                own = true;
            }
            d.a();
            return (T) Boolean.valueOf(own);
        }
        // Creates the NativeAdContainer that key 40056 requires. With no Context under 10000,
        // nothing is returned here and control runs on through the later key checks to the final
        // null.
        if (key == 40055) {
            Context context = MediationValueUtil.objectValue(data.get(10000), Context.class, null);
            d.a();
            if (context != null) {
                return (T) new NativeAdContainer(context);
            }
        }
        // Binds the ad only when the view under 50013 is a NativeAdContainer, such as one made by
        // key 40055; otherwise the call does nothing. The context, layout params and both
        // click-view lists are passed as found, possibly null.
        if (key == 40056) {
            Context context = MediationValueUtil.objectValue(data.get(10000), Context.class, null);
            ViewGroup adContainer = MediationValueUtil.objectValue(data.get(50013), ViewGroup.class, null);
            FrameLayout.LayoutParams adContainerParams = MediationValueUtil.objectValue(data.get(50017), FrameLayout.LayoutParams.class, null);
            List clickViews = MediationValueUtil.objectValue(data.get(50018), List.class, null);
            List customClickViews = MediationValueUtil.objectValue(data.get(50019), List.class, null);
            d.a();
            if (adData != null && (adContainer instanceof NativeAdContainer)) {
                adData.bindAdToView(context, (NativeAdContainer) adContainer, adContainerParams, clickViews, customClickViews);
            }
        } else {
            // Creates the MediaView that key 40058 binds video into; a null Context leads to the
            // final null.
            if (key == 40057) {
                Context context = MediationValueUtil.objectValue(data.get(10000), Context.class, null);
                d.a();
                if (context != null) {
                    return (T) new MediaView(context);
                }
            } else {
                if (key == 40058) {
                    ViewGroup adContainer = MediationValueUtil.objectValue(data.get(50013), ViewGroup.class, null);
                    Object videoOptions = MediationValueUtil.objectValue(data.get(50020), Object.class, null);
                    d.a();
                    // A default-built VideoOption is used when the host passed nothing under
                    // 50020, or passed something that is not a VideoOption.
                    VideoOption obj = new VideoOption.Builder().build();
                    if (videoOptions instanceof VideoOption) {
                        obj = (VideoOption) videoOptions;
                    }
                    // Video is bound only into a MediaView, and its playback callbacks then go to
                    // mediaListener.
                    if (adContainer instanceof MediaView && adData != null) {
                        adData.bindMediaView((MediaView) adContainer, obj, mediaListener);
                    }
                } else {
                    if (key == 40059) {
                        // The list under 50021 is handed to bindCTAViews as found, so a missing
                        // entry passes null.
                        List customClickViews = MediationValueUtil.objectValue(data.get(50021), List.class, null);
                        d.a();
                        if (adData != null) {
                            adData.bindCTAViews(customClickViews);
                        }
                    } else {
                        if (key == 40060) {
                            d.a();
                            if (adData != null) {
                                // Each 40060 call creates a new NovelButtonLabel around this
                                // bridge and sets it as the ad's event listener.
                                adData.setNativeAdEventListener(new NovelButtonLabel(this));
                            }
                        } else {
                            // Stores the host's callback, converted from the object under 50009;
                            // every later event message goes to it, and a second 40009 call
                            // replaces it.
                            if (key == 40009) {
                                Object object = MediationValueUtil.objectValue(data.get(50009), Object.class, null);
                                eventCallback = (Function) AdnAdapterBridgeWrapper.covertToFunction(object);
                            } else {
                                if (key == 40021) {
                                    int type2 = 0;
                                    if (adData != null) {
                                        type2 = adData.getAdPatternType();
                                    }
                                    d.a();
                                    return (T) Integer.valueOf(type2);
                                }
                                if (key == 40015) {
                                    // Unlike the other getters, this one has no empty default:
                                    // with no ad the host gets null.
                                    Map<String, Object> map = null;
                                    if (adData != null) {
                                        map = adData.getExtraInfo();
                                    }
                                    d.a();
                                    return (T) map;
                                }
                                if (key == 40061) {
                                    d.a();
                                    if (adData != null) {
                                        adData.resume();
                                    }
                                } else {
                                    if (key == 40062) {
                                        d.a();
                                        if (adData != null) {
                                            adData.pauseVideo();
                                        }
                                    } else {
                                        // The flag is set before the ad is released. adData is
                                        // then cleared, so a repeated 40011 skips destroy() and
                                        // later calls act on no ad.
                                        if (key == 40011) {
                                            d.a();
                                            destroyed = true;
                                            if (adData != null) {
                                                adData.destroy();
                                                adData = null;
                                            }
                                        } else {
                                            if (key == 40012) {
                                                boolean z = destroyed;
                                                d.a();
                                                return (T) Boolean.valueOf(z);
                                            }
                                            if (key == 40063) {
                                                d.a();
                                                if (adData != null) {
                                                    adData.pauseAppDownload();
                                                }
                                            } else {
                                                if (key == 40064) {
                                                    d.a();
                                                    if (adData != null) {
                                                        adData.resumeAppDownload();
                                                    }
                                                } else {
                                                    if (key == 40013) {
                                                        // The second price under 50007 defaults to 0 when
                                                        // absent, and it is sent only if an ad is still
                                                        // held.
                                                        int secondPrice = MediationValueUtil.objectValue(data.get(50007), Integer.class, 0);
                                                        d.a();
                                                        if (adData != null) {
                                                            adData.sendWinNotification(secondPrice);
                                                        }
                                                    } else {
                                                        if (key == 40014) {
                                                            Map<String, Object> bidLossInfo = (Map<String, Object>) MediationValueUtil.objectValue(data.get(50010), Map.class, null);
                                                            d.a();
                                                            if (bidLossInfo != null && adData != null) {
                                                                // The host's reason under "bidding_lose_reason" is
                                                                // converted for the SDK; a result of 0 or below
                                                                // sends no loss notification.
                                                                int lossReason = LossReasonConverter.convert(bidLossInfo.get("bidding_lose_reason"));
                                                                if (lossReason > 0) {
                                                                    adData.sendLossNotification(0, lossReason, null);
                                                                }
                                                            }
                                                        } else {
                                                            if (key == 40065) {
                                                                d.a();
                                                                if (adData != null) {
                                                                    adData.negativeFeedback();
                                                                }
                                                            } else {
                                                                // The adData check is part of the key condition, so
                                                                // with no ad key 40007 is not matched here and
                                                                // reaches the final null.
                                                                if (key == 40007 && adData != null) {
                                                                    int ecpm = MediationValueUtil.objectValue(data.get(50007), Integer.class, 0);
                                                                    d.a();
                                                                    adData.setBidECPM(ecpm);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by every action key, by the view-creating keys when their Context is missing,
        // and by any key not handled above.
        return null;
    }

    /**
     * Sends code 60004 to the host callback. VideoListener.onVideoClicked calls this, and nothing
     * is sent before key 40009 has set the callback.
     */
    public final void sendEvent() {
        if (eventCallback != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            f_2.j(60004, sparseArray, -99999987, -99999985, Void.class);
            eventCallback.apply(sparseArray);
        }
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // Converts the ValueSet to a SparseArray so both entry points share the key dispatch in
        // applyFunction.
        return applyFunction(i, AdnAdapterValueSetBuilder.converToSparseArray(valueSet), cls);
    }

    @Override
    public final SparseArray<Object> get() {
        // Both Bridge accessors return null, so the host reads state only through call.
        return null;
    }

    @Override
    public final ValueSet values() {
        return null;
    }
}
