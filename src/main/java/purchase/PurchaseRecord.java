package purchase;

/**
 * The package and product of a purchase being handled.
 */
public class PurchaseRecord {
    public String packageName;
    public String sku;
}
