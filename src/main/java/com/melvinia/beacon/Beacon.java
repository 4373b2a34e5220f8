package com.melvinia.beacon;

import android.content.Context;

import com.melvinia.beacon.internal.core.model.BeaconAuthType;
import com.melvinia.beacon.model.BeaconConfigOverrides;
import com.melvinia.beacon.model.PreFilledForm;
import com.melvinia.beacon.model.SuggestedArticle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static facade over one shared BeaconDatastore. Almost every method reads it through
 * getDatastore(), which throws SDKInitException until a datastore has been set.
 */
public class Beacon {

  /**
   * Shared by all Beacon instances. build() creates it only while it is null, so later builds
   * reuse it and their context is not used to create another.
   */
  private static BeaconDatastore datastore;
  public static final int ARTICLE_SUGGESTION_LIMIT = 5;

  private Beacon(Builder builder) {
    // Checked before applyConfig, so an empty ID never reaches the datastore. The builder default
    // is "", so omitting withBeaconId always fails here; a null ID throws NullPointerException
    // instead.
    if (builder.beaconId.isEmpty()) {
      throw new SDKInitException(
              "A Beacon ID is required to initialize the library");
    }

    applyConfig(builder);
  }

  protected static BeaconDatastore getDatastore() {
    if (datastore != null) {
      return datastore;
    }

    throw new SDKInitException(
            "Beacon not initialized. If you have disabled auto initialization via manifest meta data, ensure Beacon is manually init using Beacon.Builder().withContext(context)");
  }

  /**
   * Runs on every build, so a later build overwrites the ID and log flag set by an earlier one.
   */
  private void applyConfig(Builder builder) {
    getDatastore().setBeaconId(builder.beaconId);
    getDatastore().setLogsEnabled(builder.logsEnabled);
  }

  /**
   * Sets the datastore used by Beacon.
   */
  protected static void setDatastore(BeaconDatastore datastore) {
    Beacon.datastore = datastore;
  }

  /**
   * Inserts a custom attribute into the attributes of the user. At most 30 attributes are kept.
   *
   * @param key the attribute's key
   * @param value the attribute's value
   * @return {@code true} if was set successfully or {@code false} if the size limit was reached
   */
  public static boolean addAttributeWithKey(String key, String value) {
    // Returns false and leaves the stored map unchanged once it holds 30 or more entries; below
    // that the key is put and the map written back.
    Map<String, String> attributeMap = getDatastore().getUserAttributes();

    if (attributeMap.size() >= 30) {
      return false;
    } else {
      attributeMap.put(key, value);
      getDatastore().setUserAttributes(attributeMap);

      return true;
    }
  }

  /**
   * add pre filled form for the user.
   */
  public static void addPreFilledForm(PreFilledForm preFilledForm) {
    getDatastore().setPreFilledForm(preFilledForm);
  }

  /**
   * @return user's authType for the user (contact).
   */
  public static BeaconAuthType authType() {
    return getDatastore().getAuthType();
  }

  /**
   * beaconId Provides the Beacon Id
   */
  public static String beaconId() {
    // Throws rather than returning an empty ID when none is stored.
    boolean isEnabled = isEnabled();
    if (isEnabled) {
      return getDatastore().getBeaconId();
    }

    throw new SDKInitException("Beacon Id must be set");
  }

  /**
   * @return the chat default flag for beacon.
   */
  public static Boolean chatEnabled() {
    return getDatastore().getChatEnabled();
  }

  /**
   * Clears the datastore.
   */
  public static void clear() {
    getDatastore().clear();
  }

  /**
   * Removes all user attributes in one step.
   */
  public static void clearAttributes() {
    // Replaces the stored map with a new empty one rather than emptying the current map.
    Map attributeMap = new HashMap();
    getDatastore().setUserAttributes(attributeMap);
  }

  public static void contactFormReset() {
    getDatastore().clearContactFormDraft(true);
  }

  /**
   * @return the docs default flag for beacon.
   */
  public static Boolean docsEnabled() {
    return getDatastore().getDocsEnabled();
  }

  /**
   * email will Provide the email that we are setting for the user
   */
  public static String email() {
    String email = getDatastore().getEmail();

    // An empty stored email makes this throw; userHasEmail() answers the same question without
    // throwing.
    if (!email.isEmpty()) {
      return getDatastore().getEmail();
    }

    throw new SDKInitException("user Id (email) must be set, call Beacon.login()");
  }

  public static Map<String, String> getSessionAttributes() {
    return getDatastore().getSessionAttributes();
  }

  /**
   * Identifies the user by email. An identify call with null or empty email is not allowed.
   */
  public static void identify(String email) {
    identify(email, null);
  }

  public static void identify(String email, String name) {
    // Initialization is checked first, so an uninitialized Beacon reports that even when the email
    // is also empty. name may be null, as identify(email) passes.
    if (!isEnabled()) throw new SDKInitException("Beacon must be initialised, use Beacon.Builder()");

    if (email == null || email.isEmpty()) {
      throw new SDKInitException("Login called with null or empty email. Call logout instead!");
    }

    getDatastore().login(email, name);
  }

  /**
   * identify the customer, setting the email and name, and sets special attributes of the user.
   * An identify call with null or empty email is not allowed. Please call Beacon.logout instead.
   */
  public static void identify(
          String email,
          String name,
          String plan,
          String numberOfMonthlyViews,
          String numberOfSeatsPermitted
  ) {
    // Same checks as identify(email, name). Special attributes are added only after login, and not
    // at all if either check throws.
    if (!isEnabled()) throw new SDKInitException("Beacon must be initialised, use Beacon.Builder()");

    if (email == null || email.isEmpty()) {
      throw new SDKInitException(
              "identify() called with null or empty email. Call logout instead!");
    }

    getDatastore().login(email, name);
    getDatastore().addSpecialAttributes(plan, numberOfMonthlyViews, numberOfSeatsPermitted);
  }

  public static boolean isEnabled() {
    // Throws rather than returning false when no datastore is set, because getDatastore() is
    // called first.
    return !getDatastore().getBeaconId().isEmpty();
  }


  /**
   * Forwards to identify, so the same initialization and empty-email checks apply.
   */
  @Deprecated
  public static void login(String email) {
    identify(email);
  }

  @Deprecated
  public static void login(String email, String name) {
    identify(email, name);
  }

  /**
   * Logs out the current user.
   */
  public static void logout() {
    getDatastore().logout();
  }

  /**
   * @return the logs default flag for beacon.
   */
  public static Boolean logsEnabled() {
    return getDatastore().getLogsEnabled();
  }

  /**
   * @return the messaging default flag for beacon.
   */
  public static Boolean messagingEnabled() {
    return getDatastore().getMessagingEnabled();
  }

  /**
   * Clears the pre filled form from the datastore.
   */
  public static void prefilledFormReset() {
    getDatastore().clearPrefilledForm();
  }

  /**
   * Determines if the previous message screen is displayed
   *
   * @return the previous messages default flag for Beacon.
   */
  public static Boolean previousMessagesEnabled() {
    return getDatastore().getEnablePreviousMessages();
  }

  /**
   * Removes a user attribute.
   *
   * @return {@code true} if the attribute existed and was removed
   */
  public static boolean removeAttribute(String attribute) {
    // Returns false and writes nothing when the key is absent; otherwise the reduced map is
    // written back.
    Map<String, String> attributeMap = getDatastore().getUserAttributes();

    if (attributeMap.containsKey(attribute)) {
      attributeMap.remove(attribute);
      getDatastore().setUserAttributes(attributeMap);
      return true;
    } else {
      return false;
    }
  }

  /**
   * resets the Suggested list of Articles to []
   */
  public static void resetSuggestedArticlesOverrides() {
    // Stores an empty list, the same result as passing an empty list to
    // setOverrideSuggestedArticles.
    getDatastore().setSuggestionArticles(new ArrayList<SuggestedArticle>());
  }

  /**
   * Sets possible configuration overrides for Beacon.
   */
  public static void setConfigOverrides(BeaconConfigOverrides beaconConfigOverrides) {
    getDatastore().setBeaconConfigOverrides(beaconConfigOverrides);
  }

  /**
   * Assign Firebase Cloud Messaging Token
   */
  public static void setFirebaseCloudMessagingToken(String fcmToken) {
    // Null or empty tokens throw. Passing the token already stored does nothing, so repeated calls
    // with the same token keep the registered flag.
    if (fcmToken == null || fcmToken.isEmpty()) {
      throw new SDKInitException("Firebase Token can't be null or empty");
    } else if (!fcmToken.equals(getDatastore().getPushToken())) {
      // The flag is cleared before the new token is stored, so a changed token is never left
      // marked as registered.
      getDatastore().setPushTokenRegistered(false);
      getDatastore().setPushToken(fcmToken);
    }
  }

  /**
   * Overrides whether chat is enabled.
   *
   * @param overrideChatEnabled true or false
   */
  public static void setOverrideChatEnabled(boolean overrideChatEnabled) {
    getDatastore().setOverrideChatEnabled(overrideChatEnabled);
  }

  /**
   * Overrides whether docs are enabled.
   *
   * @param overrideDocsEnabled true or false
   */
  public static void setOverrideDocsEnabled(boolean overrideDocsEnabled) {
    getDatastore().setOverrideDocsEnabled(overrideDocsEnabled);
  }

  /**
   * Overrides whether messaging is enabled.
   *
   * @param overrideMessagingEnabled true or false
   */
  public static void setOverrideMessagingEnabled(boolean overrideMessagingEnabled) {
    getDatastore().setOverrideMessagingEnabled(overrideMessagingEnabled);
  }

  /**
   * Suggested Articles list override. This list contains article Ids
   */
  public static void setOverrideSuggestedArticles(List<String> suggestedArticles) {
    // Each ID is wrapped as SuggestedArticleWithId in input order. A null list throws
    // NullPointerException before anything is stored.
    List<SuggestedArticle> suggestedArticleList = new ArrayList<>(suggestedArticles.size());
    for (String article : suggestedArticles) {
      suggestedArticleList.add(new SuggestedArticle.SuggestedArticleWithId(article));
    }
    getDatastore().setSuggestionArticles(suggestedArticleList);
  }

  /**
   * Suggested Articles list override. This list contains SuggestedArticle which can be either an
   * article or a link
   */
  public static void setOverrideSuggestedArticlesOrLinks(
          List<SuggestedArticle> suggestedArticles) {
    getDatastore().setSuggestionArticles(suggestedArticles);
  }

  public static boolean setSessionAttributes(Map<String, String> sessionAttributes) {
    // Strict bound: a map of 19 entries is stored, one of 20 or more returns false and stores
    // nothing. A null map throws NullPointerException.
    if (sessionAttributes.size() < 20) {
      getDatastore().setSessionAttributes(sessionAttributes);
      return true;
    } else {
      return false;
    }
  }

  /**
   * Sets whether pre filled custom fields are shown.
   *
   * @param showPrefilledCustomFields true or false
   */
  public static void showPrefilledCustomFields(boolean showPrefilledCustomFields) {
    getDatastore().setShowPrefilledCustomFields(showPrefilledCustomFields);
  }

  /**
   * @return signature key for the user
   */
  public static String signature() {
    return getDatastore().getSignature();
  }

  /**
   * userHasEmail - lets you know if the current session has a user login or uses an anonymous
   * identification
   */
  public static boolean userHasEmail() {
    return !getDatastore().getEmail().isEmpty();
  }

  public static String version() {
    // Literal equal to BuildConfig.BEACON_SDK_VERSION_NAME in the ui package. Nothing links the
    // two, so both must change together.
    return "4.0.1";
  }

  public static final class Builder {

    private String beaconId = "";
    private boolean logsEnabled = false;
    private Context context;

    public Builder() {
    }

    /**
     * Without a context, build relies on a datastore set earlier; if none was set, the constructor
     * throws SDKInitException from getDatastore.
     */
    public Beacon build() {
      if (context != null) {
        if (datastore == null) {
          setDatastore(BeaconInitProvider.Companion.initDataStore(context));
        }
      }

      return new Beacon(this);
    }

    /**
     * Sets the identifier of the Beacon.
     */
    public Builder withBeaconId(String beaconId) {
      this.beaconId = beaconId;
      return this;
    }

    /**
     * Sets the application context used to initialize the SDK manually.
     */
    public Builder withContext(Context context) {
      // Keeps the application context rather than the one passed in, so the builder does not hold
      // an Activity. A null context throws NullPointerException.
      this.context = context.getApplicationContext();
      return this;
    }

    /**
     * Set to "true" to enable logs. By default, logs are turned off.
     */
    public Builder withLogsEnabled(boolean logsEnabled) {
      this.logsEnabled = logsEnabled;
      return this;
    }
  }
}
