package cloud.syrovel;

/**
 * Adds no members to ResultInfo and only gives it a separate final type.
 */
public final class SummaryInfo extends ResultInfo {
}
