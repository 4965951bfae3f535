/*
 * Exercises the v2 client against a local stub started afresh for each test, driving the browser
 * side of each connection through open, which reads the redirect instead of following it. Tests
 * connect accounts for owners 1 and 2 and check what the client lists, gets, upgrades, flags and
 * removes, and which exception each error becomes.
 */
package com.lorvevik.sots.client.v2;

import static com.lorvevik.sots.client.v2.vo.FacebookPermissionType.*;
import static org.junit.Assert.*;

import com.lorvevik.sots.client.v2.exception.*;
import com.lorvevik.sots.client.v2.vo.*;
import com.lorvevik.sots.stub.SiteOwnerTokenServiceStub;

import java.net.*;
import java.util.List;

import org.junit.*;

public class SiteOwnerTokenServiceClientTest {
	/**
	 * Already carries a query, so the service appends the account id with '&', and open checks for
	 * exactly that prefix. It is public so the v1 test can share it.
	 */
	public static final String CALLBACK = "http://localhost/connected?site=1";
	private SiteOwnerTokenServiceStub stub;
	private SiteOwnerTokenService service;
	
	@Before
	public void start() throws Exception {
		// The client below uses the same key, so its calls are accepted; a client with any other
		// key is refused, as the last test checks.
		stub = new SiteOwnerTokenServiceStub(0, "key");
		service = new SiteOwnerTokenServiceClient(stub.getUrl(), "key");
	}
	
	@After
	public void stop() {
		stub.stop();
	}
	
	/** Opens an authorization URL as the user's browser would; answers the connectedAccountId of its redirect. */
	public static String open(String url) throws Exception {
		HttpURLConnection browser = (HttpURLConnection) new URL(url).openConnection();
		// Without this the connection would follow the redirect to the callback host; reading the
		// header instead yields the Location the service sent.
		browser.setInstanceFollowRedirects(false);
		String location = browser.getHeaderField("Location");
		assertTrue(location, location.startsWith(CALLBACK + "&connectedAccountId="));
		return location.substring(location.lastIndexOf('=') + 1);
	}
	
	private String twitter(long siteOwnerUid) throws Exception {
		return open(service.createTwitterAuthorizationRequestUrl(siteOwnerUid, CALLBACK));
	}
	
	@Test
	public void connectsAccountsOfEachProvider() throws Exception {
		assertNotNull(service.getTwitterConnectedAccount(1, twitter(1)).getAccessTokenSecret());
		String linkedin = open(service.createLinkedinAuthorizationRequestUrl(1, CALLBACK));
		assertNotNull(service.getLinkedinConnectedAccount(1, linkedin).getAccessTokenSecret());
		String url = service.createFacebookAuthorizationRequestUrl(1, CALLBACK, List.of(EMAIL));
		assertEquals(List.of(EMAIL), service.getFacebookConnectedAccount(1, open(url)).getPermissions());
		String fetch = stub.getUrl() + "/fetch";
		// Both overloads must answer a URL under the fetch resource, and opening it must still end
		// in a connected Facebook account.
		for (String fetchUrl : List.of(service.createFacebookAuthorizationRequestUrl(1, CALLBACK, List.of(), fetch),
				service.createFacebookAuthorizationRequestUrlFetch(1, CALLBACK, List.of(), fetch))) {
			assertTrue(fetchUrl, fetchUrl.startsWith(fetch + "/"));
			assertNotNull(service.getFacebookConnectedAccount(1, open(fetchUrl)));
		}
	}
	
	@Test
	public void upgradesFacebookPermissions() throws Exception {
		String id = open(service.createFacebookAuthorizationRequestUrl(1, CALLBACK, List.of(EMAIL)));
		// The upgrade's redirect names the same account rather than a new one.
		assertEquals(id, open(service.createFacebookPermissionUpgradeRequestUrl(id, CALLBACK,
			List.of(EMAIL, PUBLISH_STREAM))));
		assertEquals(List.of(EMAIL, PUBLISH_STREAM), service.getFacebookConnectedAccount(1, id).getPermissions());
	}
	
	@Test
	public void listsAndGetsTheAccountsAndEndpointsOfOneSiteOwner() throws Exception {
		String id = twitter(1);
		// Owner 2's account must not appear in owner 1's list.
		twitter(2);
		assertEquals(List.of(id), service.findAllConnectedAccountsForSiteOwner(1).stream()
			.map(ConnectedAccountVo::getId).toList());
		assertEquals(id, service.getConnectedAccountById(1, id).getId());
		List<AccountEndpointVo> endpoints = List.copyOf(service.findAllAccountEndpointsForSiteOwner(1));
		assertEquals(1, endpoints.size());
		assertEquals(id, service.getAccountEndpointById(1, id, endpoints.get(0).getId()).getConnectedAccountId());
	}
	
	@Test
	public void reportsAFailedAuthentication() throws Exception {
		String id = twitter(1);
		service.connectedAccountAuthenticationFailed(1, id);
		// Reporting on an unknown id raises no exception.
		service.connectedAccountAuthenticationFailed(1, "unknown");
		assertTrue(service.getConnectedAccountById(1, id).isAuthenticationFailed());
	}
	
	@Test
	public void removesAnEndpointAndAnAccountWithItsEndpoints() throws Exception {
		String id = twitter(1);
		String linkedin = open(service.createLinkedinAuthorizationRequestUrl(1, CALLBACK));
		for (AccountEndpointVo endpoint : service.findAllAccountEndpointsForSiteOwner(1)) {
			// Passes the Twitter account id with every endpoint, so only endpoints under that
			// account are removed and the LinkedIn endpoint survives, as the next assertion
			// checks.
			service.removeAccountEndpoint(1, id, endpoint.getId());
		}
		assertEquals(List.of(linkedin), service.findAllAccountEndpointsForSiteOwner(1).stream()
			.map(AccountEndpointVo::getConnectedAccountId).toList());
		// Removing the LinkedIn account also removes its endpoint, leaving none; removing an
		// unknown id raises nothing.
		service.removeConnectedAccount(1, linkedin);
		service.removeConnectedAccount(1, "unknown");
		assertEquals(List.of(id), service.findAllConnectedAccountsForSiteOwner(1).stream()
			.map(ConnectedAccountVo::getId).toList());
		assertTrue(service.findAllAccountEndpointsForSiteOwner(1).isEmpty());
	}
	
	@Test
	public void refusesAWrongKeyAndFindsNoAccountOfAnotherOwnerNorUnknownEndpoint() throws Exception {
		SiteOwnerTokenService wrong = new SiteOwnerTokenServiceClient(stub.getUrl(), "wrong");
		assertThrows(InvalidApiKeyException.class, () -> wrong.createTwitterAuthorizationRequestUrl(1, CALLBACK));
		String id = twitter(1);
		// An account of owner 1 is unknown to owner 2, both directly and through an endpoint
		// lookup, while an unknown endpoint of a known account gives the endpoint exception.
		assertThrows(NoSuchConnectedAccountException.class, () -> service.getConnectedAccountById(2, id));
		assertThrows(NoSuchConnectedAccountException.class, () -> service.getAccountEndpointById(2, id, "any"));
		assertThrows(NoSuchAccountEndpointException.class, () -> service.getAccountEndpointById(1, id, "unknown"));
	}
}
