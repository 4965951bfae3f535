/*
 * Implements SiteOwnerTokenService over the shared ServiceConnection for a single consumer, whose
 * API key is fixed at construction and sent in the X-Api-Key header of every request. Each public
 * method forwards to one protected call with a provider id, resource name or value class. Results
 * and errors are then mapped by the superclass using the v2 value and exception classes.
 */
package com.lorvevik.sots.client.v2;

import com.lorvevik.sots.client.ServiceConnection;
import com.lorvevik.sots.client.v2.exception.*;
import com.lorvevik.sots.client.v2.vo.*;

import java.util.Collection;

/**
 * Client of the site owner token service over HTTP, holding the consumer's API key.
 */
public class SiteOwnerTokenServiceClient extends ServiceConnection<InvalidApiKeyException,
		NoSuchConnectedAccountException, NoSuchAccountEndpointException> implements SiteOwnerTokenService {
	/**
	 * Never changed after construction, so one instance always acts for the same consumer; a wrong
	 * key shows only when a call throws InvalidApiKeyException.
	 */
	private final String apiKey;
	
	public SiteOwnerTokenServiceClient(String serviceUrl, String apiKey) {
		// Registers the v2 value classes so answers unmarshal into v2 objects, and the v2
		// exceptions so errors are thrown as this package's types.
		super(serviceUrl, InvalidApiKeyException.class,
			NoSuchConnectedAccountException.class, NoSuchAccountEndpointException.class,
			TwitterConnectedAccountVo.class, LinkedinConnectedAccountVo.class, FacebookConnectedAccountVo.class,
			TwitterEndpointVo.class, LinkedinEndpointVo.class);
		this.apiKey = apiKey;
	}
	
	public String createTwitterAuthorizationRequestUrl(long siteOwnerUid, String callbackUrl)
			throws InvalidApiKeyException {
		// Null permissions and fetch URL leave both parameters out of the query.
		return createAuthorizationRequestUrl(apiKey, siteOwnerUid, callbackUrl, "twitter", null, null);
	}
	
	public TwitterConnectedAccountVo getTwitterConnectedAccount(long siteOwnerUid, String connectedAccountId)
			throws InvalidApiKeyException, NoSuchConnectedAccountException {
		// The inferred return type adds a cast, so an account element of another provider fails
		// here with ClassCastException.
		return getConnectedAccount(apiKey, siteOwnerUid, connectedAccountId);
	}
	
	public String createLinkedinAuthorizationRequestUrl(long siteOwnerUid, String callbackUrl)
			throws InvalidApiKeyException {
		return createAuthorizationRequestUrl(apiKey, siteOwnerUid, callbackUrl, "linkedin", null, null);
	}
	
	public LinkedinConnectedAccountVo getLinkedinConnectedAccount(long siteOwnerUid, String connectedAccountId)
			throws InvalidApiKeyException, NoSuchConnectedAccountException {
		return getConnectedAccount(apiKey, siteOwnerUid, connectedAccountId);
	}
	
	public String createFacebookAuthorizationRequestUrl(long siteOwnerUid, String callbackUrl,
			Collection<FacebookPermissionType> permissions) throws InvalidApiKeyException {
		// Delegates with a null fetch URL, which omits that parameter.
		return createFacebookAuthorizationRequestUrl(siteOwnerUid, callbackUrl, permissions, null);
	}
	
	public String createFacebookAuthorizationRequestUrl(long siteOwnerUid, String callbackUrl,
			Collection<FacebookPermissionType> permissions, String accessTokenFetchResourceUrl)
			throws InvalidApiKeyException {
		// For example, permissions [EMAIL] send "permissions=EMAIL", while an empty list sends
		// "permissions=" with no value.
		return createAuthorizationRequestUrl(apiKey, siteOwnerUid, callbackUrl, "facebook", permissions,
			accessTokenFetchResourceUrl);
	}
	
	public String createFacebookAuthorizationRequestUrlFetch(long siteOwnerUid, String callbackUrl,
			Collection<FacebookPermissionType> permissions, String accessTokenFetchResourceUrl)
			throws InvalidApiKeyException {
		// Sends the same request as the four-argument overload.
		return createFacebookAuthorizationRequestUrl(siteOwnerUid, callbackUrl, permissions,
			accessTokenFetchResourceUrl);
	}
	
	public String createFacebookPermissionUpgradeRequestUrl(String connectedAccountId, String callbackUrl,
			Collection<FacebookPermissionType> permissions) throws InvalidApiKeyException {
		// No siteOwnerUid is sent; this client's key and the account id name the account.
		return createPermissionUpgradeRequestUrl(apiKey, connectedAccountId, callbackUrl, permissions);
	}
	
	public FacebookConnectedAccountVo getFacebookConnectedAccount(long siteOwnerUid, String connectedAccountId)
			throws InvalidApiKeyException, NoSuchConnectedAccountException {
		return getConnectedAccount(apiKey, siteOwnerUid, connectedAccountId);
	}
	
	public Collection<ConnectedAccountVo> findAllConnectedAccountsForSiteOwner(long siteOwnerUid)
			throws InvalidApiKeyException {
		// Answers a new list per call, empty when the owner has no accounts.
		return findAll(apiKey, "connectedAccounts", siteOwnerUid, ConnectedAccountVo.class);
	}
	
	public Collection<AccountEndpointVo> findAllAccountEndpointsForSiteOwner(long siteOwnerUid)
			throws InvalidApiKeyException {
		return findAll(apiKey, "accountEndpoints", siteOwnerUid, AccountEndpointVo.class);
	}
	
	public ConnectedAccountVo getConnectedAccountById(long siteOwnerUid, String connectedAccountId)
			throws InvalidApiKeyException, NoSuchConnectedAccountException {
		return getConnectedAccount(apiKey, siteOwnerUid, connectedAccountId);
	}
	
	public AccountEndpointVo getAccountEndpointById(long siteOwnerUid, String connectedAccountId, String endpointId)
			throws InvalidApiKeyException, NoSuchConnectedAccountException, NoSuchAccountEndpointException {
		// A bad key, an unknown account and an unknown endpoint each map to their own declared
		// exception.
		return getAccountEndpoint(apiKey, siteOwnerUid, connectedAccountId, endpointId);
	}
	
	public void connectedAccountAuthenticationFailed(long siteOwnerUid, String connectedAccountId)
			throws InvalidApiKeyException {
		// Only an invalid key maps to a checked exception; other error names surface as
		// IllegalStateException.
		reportAuthenticationFailure(apiKey, siteOwnerUid, connectedAccountId);
	}
	
	public void removeConnectedAccount(long siteOwnerUid, String connectedAccountId) throws InvalidApiKeyException {
		// Same mapping as reporting: any error other than a bad key surfaces as
		// IllegalStateException.
		deleteConnectedAccount(apiKey, siteOwnerUid, connectedAccountId);
	}
	
	public void removeAccountEndpoint(long siteOwnerUid, String connectedAccountId, String endpointId)
			throws InvalidApiKeyException {
		deleteAccountEndpoint(apiKey, siteOwnerUid, connectedAccountId, endpointId);
	}
}
