package cloud.syrovel;

import java.util.Enumeration;

/**
 * 任一过滤器触发时上报该云控事件的状态
 */
public final class CloudControlTrigger implements CloudMessageListener {


    /**
     * Only the first non-null filter that reports triggered sends a status for this cloud id. It
     * then returns true without checking the remaining filters.
     */
    @Override
    public boolean shouldUpload(CloudEvent cloudEvent) {
        Enumeration<EventFilter> enumeration = AppContext.getInstance().filters.elements();
        if (null != enumeration) {
            EventFilter trigger;
            while (enumeration.hasMoreElements()) {
                trigger = enumeration.nextElement();
                if (null != trigger && trigger.isTriggered()) {
                    CloudUploader.sendUploadStatus(new UploadReport(cloudEvent.cloudId, null));
                    return true;
                }
            }
        }
        return false;
    }
}
