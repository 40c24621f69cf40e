package ads3;

// A request for an ad, as the SDK makes it; the project reads nothing of it.
public class AdRequest {
}
