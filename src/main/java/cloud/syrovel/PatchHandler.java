package cloud.syrovel;

import org.json.JSONException;
import org.json.JSONObject;

public final class PatchHandler extends EventHandler {

    /**
     * This is the type name for this handler.
     */
    @Override
    public String getTypeName() {
        return "patch";
    }

    @Override
    public boolean checkJson(CloudEvent event) throws JSONException {
        JSONObject jsonObject = new JSONObject(event.data);
        return false;
    }
}
