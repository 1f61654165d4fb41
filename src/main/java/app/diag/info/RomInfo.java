/*
 * Writes a ROM identity into the JSON passed to addFields under two keys. "rom" is a vendor label
 * plus the build's incremental version. "rom_version" is a vendor-specific version string. Each
 * key is built by its own if/else chain of SystemProps vendor tests, so the first vendor that
 * matches wins and later tests are skipped. addFields always returns true, and only a
 * JSONException from put escapes.
 */
package app.diag.info;

import android.os.Build;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class RomInfo extends InfoCollector {
    @Override
    public final String getName() {
        return "Rom";
    }

    /**
     * Both flags go unchanged to InfoCollector.
     */
    public RomInfo(boolean first, boolean second) {
        super(first, second);
    }

    @Override
    public final boolean addFields(JSONObject json) throws JSONException {
        // The result has the shape label, optional property value, incremental. For example, label
        // "A-", property "5.0" and incremental "123" give "A-5.0-123".
        StringBuilder romName = new StringBuilder(16);
        if (SystemProps.isMiui()) {
            romName.append("MIUI-");
        } else if (SystemProps.isFlyme()) {
            romName.append("FLYME-");
        } else {
            String emuiVersion = SystemProps.get("ro.build.version.emui");
            String emuiCheck = emuiVersion;
            // The same property is read again only when the first read is empty.
            if (TextUtils.isEmpty(emuiCheck)) {
                emuiCheck = SystemProps.get("ro.build.version.emui");
            }
            // Case-insensitive substring match on the property value.
            boolean isEmuiOrMagicUI = !TextUtils.isEmpty(emuiCheck) && (emuiCheck.toLowerCase().contains("emotionui") || emuiCheck.toLowerCase().contains("magicui"));
            if (isEmuiOrMagicUI
                    || (!TextUtils.isEmpty(Build.BRAND) && Build.BRAND.toLowerCase().startsWith("huawei"))
                    || (!TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.toLowerCase().startsWith("huawei"))
                    || SystemProps.isEmui()) {
                romName.append("EMUI-");
            }
            // Appended whenever non-empty, even when no label was added above.
            if (!TextUtils.isEmpty(emuiVersion)) {
                romName.append(emuiVersion).append("-");
            }
        }
        // With no label and an empty property, "rom" is just the incremental version.
        romName.append(Build.VERSION.INCREMENTAL);
        json.put("rom", romName.toString());

        String romVersion = "";
        if (SystemProps.isMiui()) {
            if (SystemProps.isMiui()) {
                romVersion = "miui_" + SystemProps.get("ro.miui.ui.version.name") + "_" + Build.VERSION.INCREMENTAL;
            }
        } else if (SystemProps.isFlyme()) {
            // If the display lacks the marker, romVersion stays empty. The generic fallbacks
            // further down are not reached from this branch.
            if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
                romVersion = Build.DISPLAY;
            }
        } else if (SystemProps.isColorOs()) {
            if (SystemProps.isColorOs()) {
                romVersion = "coloros_" + SystemProps.get("ro.build.version.opporom") + "_" + Build.DISPLAY;
            }
        } else {
            String emuiVersion = SystemProps.get("ro.build.version.emui");
            if (emuiVersion != null && (emuiVersion.toLowerCase().contains("emotionui") || emuiVersion.toLowerCase().contains("magicui"))) {
                romVersion = emuiVersion + "_" + Build.DISPLAY;
            }

            // These further vendor tests run only when the previous check left romVersion empty.
            if (TextUtils.isEmpty(romVersion)) {
                String vendorVersion = SystemProps.get("ro.vivo.os.build.display.id");
                if (!TextUtils.isEmpty(vendorVersion) && vendorVersion.toLowerCase().contains("funtouch")) {
                    vendorVersion = SystemProps.get("ro.vivo.os.build.display.id");
                    romVersion = vendorVersion + "_" + SystemProps.get("ro.vivo.product.version");
                } else if (!TextUtils.isEmpty(Build.DISPLAY) && Build.DISPLAY.toLowerCase().contains("amigo")) {
                    romVersion = Build.DISPLAY + "_" + SystemProps.get("ro.gn.sv.version");
                } else {
                    // A 360/qiku match skips the letv lookup and the display fallback
                    boolean is360Rom = false;
                    // Concatenation never yields null. The result is empty only when both fields
                    // are empty.
                    String manufacturerAndBrand = Build.MANUFACTURER + Build.BRAND;
                    if (!TextUtils.isEmpty(manufacturerAndBrand)) {
                        String lowerName = manufacturerAndBrand.toLowerCase();
                        if (lowerName.contains("360") || lowerName.contains("qiku")) {
                            vendorVersion = SystemProps.get("ro.build.uiversion");
                            romVersion = vendorVersion + "_" + Build.DISPLAY;
                            is360Rom = true;
                        }
                    }

                    // The remaining lookups run only when the 360/qiku branch did not match.
                    if (!is360Rom) {
                        vendorVersion = SystemProps.get("ro.letv.release.version");
                        if (!TextUtils.isEmpty(vendorVersion)) {
                            vendorVersion = SystemProps.get("ro.letv.release.version");
                            romVersion = "eui_" + vendorVersion + "_" + Build.DISPLAY;
                        }

                        if (TextUtils.isEmpty(romVersion)) {
                            // Last fallback. If the display is also empty, no "rom_version" is
                            // written.
                            romVersion = Build.DISPLAY;
                        }
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(romVersion)) {
            json.put("rom_version", romVersion);
        }

        return true;
    }
}
