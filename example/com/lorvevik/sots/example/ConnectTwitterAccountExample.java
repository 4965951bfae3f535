package com.lorvevik.sots.example;

import com.lorvevik.sots.client.v2.SiteOwnerTokenService;
import com.lorvevik.sots.client.v2.SiteOwnerTokenServiceClient;
import com.lorvevik.sots.client.v2.vo.AccountEndpointVo;
import com.lorvevik.sots.client.v2.vo.ConnectedAccountVo;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * main(SERVICE_URL, API_KEY): connects a Twitter account for a site owner, then prints the owner's
 * connected accounts and endpoints.
 */
public class ConnectTwitterAccountExample {
	public static void main(String[] args) throws Exception {
		SiteOwnerTokenService service = new SiteOwnerTokenServiceClient(args[0], args[1]);
		String url = service.createTwitterAuthorizationRequestUrl(42, "http://localhost/connected");
		// the user's browser opens the URL, agrees at the provider and is sent back to the callback URL
		HttpURLConnection browser = (HttpURLConnection) new URL(url).openConnection();
		browser.setInstanceFollowRedirects(false);
		String callback = browser.getHeaderField("Location");
		System.out.println("Connected account " + callback.substring(callback.indexOf("connectedAccountId=") + 19));
		for (ConnectedAccountVo account : service.findAllConnectedAccountsForSiteOwner(42)) {
			System.out.println("Account " + account.getId() + " " + account.getType());
		}
		for (AccountEndpointVo endpoint : service.findAllAccountEndpointsForSiteOwner(42)) {
			System.out.println("Endpoint " + endpoint.getId() + " of account " + endpoint.getConnectedAccountId());
		}
	}
}
