/*
 * Sends each service operation as one HTTP request and turns the answer into a string, a list of
 * value objects or a mapped exception. Operation methods pass a path and alternating name/value
 * pairs through keyCall or call, which build the query and send the key header. On a status of 400
 * or more, call reads the error element's class name and throws whichever given exception class
 * has that simple name. Successful XML bodies are parsed to their root element and unmarshalled by
 * one JAXB context built at construction from the subclass's value classes.
 */
package com.lorvevik.sots.client;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;

import javax.xml.bind.*;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * The site owner token service's HTTP protocol under the v1 and v2 clients: the key in X-Api-Key,
 * the rest in the query.
 */
public abstract class ServiceConnection<K extends Exception, A extends Exception, E extends Exception> {
	/**
	 * Each request URL is this value followed directly by a path starting with a slash, then the
	 * query.
	 */
	private final String serviceUrl;
	/**
	 * Thrown by simple-name match, so each needs a no-argument constructor, reached by reflection
	 * in throwIfNamed.
	 */
	private final Class<K> invalidApiKey;
	private final Class<A> noSuchConnectedAccount;
	private final Class<E> noSuchAccountEndpoint;
	/**
	 * Knows only the classes passed as valueClasses, so a root element naming any other class
	 * cannot be unmarshalled by read.
	 */
	private final JAXBContext context;
	
	protected ServiceConnection(String serviceUrl, Class<K> invalidApiKey, Class<A> noSuchConnectedAccount,
			Class<E> noSuchAccountEndpoint, Class<?>... valueClasses) {
		this.serviceUrl = serviceUrl;
		this.invalidApiKey = invalidApiKey;
		this.noSuchConnectedAccount = noSuchConnectedAccount;
		this.noSuchAccountEndpoint = noSuchAccountEndpoint;
		try {
			// A JAXB setup error is rethrown unchecked, so construction either yields a usable
			// context or fails at once.
			this.context = JAXBContext.newInstance(valueClasses);
		} catch (JAXBException e) {
			throw new IllegalStateException(e);
		}
	}
	
	/**
	 * The body of the POST is answered as the URL to send the user's browser to. A null
	 * tokenProviderId, permissions or fetch URL leaves that parameter out of the query, while an
	 * empty permission collection still sends permissions with an empty value.
	 */
	protected String createAuthorizationRequestUrl(String apiKey, long siteOwnerUid, String callbackUrl,
			String tokenProviderId, Collection<? extends Enum<?>> permissions, String accessTokenFetchResourceUrl)
			throws K {
		return keyCall(apiKey, "POST", "/authorizationRequests", "siteOwnerUid", siteOwnerUid, "callbackUrl",
			callbackUrl, "tokenProviderId", tokenProviderId, "permissions", names(permissions),
			"accessTokenFetchResourceUrl", accessTokenFetchResourceUrl);
	}
	
	/**
	 * No siteOwnerUid is sent; the account is named only by connectedAccountId.
	 */
	protected String createPermissionUpgradeRequestUrl(String apiKey, String connectedAccountId, String callbackUrl,
			Collection<? extends Enum<?>> permissions) throws K {
		return keyCall(apiKey, "POST", "/permissionUpgradeRequests", "connectedAccountId", connectedAccountId,
			"callbackUrl", callbackUrl, "permissions", names(permissions));
	}
	
	/** resource: connectedAccounts or accountEndpoints. */
	protected <T> List<T> findAll(String apiKey, String resource, long siteOwnerUid, Class<T> type) throws K {
		List<T> values = new ArrayList<T>();
		String xml = keyCall(apiKey, "GET", "/" + resource, "siteOwnerUid", siteOwnerUid);
		// The root's children include whitespace text between elements, which the instanceof check
		// skips; an empty root yields an empty list, and type.cast throws ClassCastException for
		// an element outside type.
		for (Node node = parse(xml).getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				values.add(type.cast(read((Element) node)));
			}
		}
		return values;
	}
	
	protected <T> T getConnectedAccount(String apiKey, long siteOwnerUid, String connectedAccountId) throws K, A {
		// Both the account and the endpoint slot hold noSuchConnectedAccount, so an endpoint error
		// name here matches nothing and ends as IllegalStateException.
		return read(parse(call(invalidApiKey, noSuchConnectedAccount, noSuchConnectedAccount, apiKey, "GET",
			"/connectedAccount", "siteOwnerUid", siteOwnerUid, "connectedAccountId", connectedAccountId)));
	}
	
	protected <T> T getAccountEndpoint(String apiKey, long siteOwnerUid, String connectedAccountId,
			String endpointId) throws K, A, E {
		// Passing all three classes lets a missing account and a missing endpoint surface as
		// different checked exceptions.
		return read(parse(call(invalidApiKey, noSuchConnectedAccount, noSuchAccountEndpoint, apiKey, "GET",
			"/accountEndpoint", "siteOwnerUid", siteOwnerUid, "connectedAccountId", connectedAccountId,
			"endpointId", endpointId)));
	}
	
	protected void reportAuthenticationFailure(String apiKey, long siteOwnerUid, String connectedAccountId)
			throws K {
		keyCall(apiKey, "POST", "/authenticationFailure", "siteOwnerUid", siteOwnerUid, "connectedAccountId",
			connectedAccountId);
	}
	
	protected void deleteConnectedAccount(String apiKey, long siteOwnerUid, String connectedAccountId) throws K {
		keyCall(apiKey, "DELETE", "/connectedAccount", "siteOwnerUid", siteOwnerUid, "connectedAccountId",
			connectedAccountId);
	}
	
	protected void deleteAccountEndpoint(String apiKey, long siteOwnerUid, String connectedAccountId,
			String endpointId) throws K {
		keyCall(apiKey, "DELETE", "/accountEndpoint", "siteOwnerUid", siteOwnerUid, "connectedAccountId",
			connectedAccountId, "endpointId", endpointId);
	}
	
	private String keyCall(String apiKey, String method, String path, Object... params) throws K {
		// Only the invalid-key error maps to a checked exception; any other error name falls
		// through to IllegalStateException.
		return call(invalidApiKey, invalidApiKey, invalidApiKey, apiKey, method, path, params);
	}
	
	/** Answers the body, or throws the one of x, y and z named in the error. */
	private <X extends Exception, Y extends Exception, Z extends Exception> String call(Class<X> x, Class<Y> y,
			Class<Z> z, String apiKey, String method, String path, Object... params) throws X, Y, Z {
		StringBuilder query = new StringBuilder();
		for (int i = 0; i < params.length; i += 2) {
			if (params[i + 1] != null) {
				query.append(query.length() == 0 ? '?' : '&').append(params[i]).append('=')
					.append(URLEncoder.encode(String.valueOf(params[i + 1]), StandardCharsets.UTF_8));
			}
		}
		String body;
		int status;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(serviceUrl + path + query).openConnection();
			connection.setRequestMethod(method);
			connection.setRequestProperty("X-Api-Key", apiKey);
			status = connection.getResponseCode();
			// Statuses of 400 and above carry their body on the error stream; getErrorStream can
			// answer null, which becomes an empty body.
			InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
			body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			// I/O failures are rethrown unchecked, so callers declare only the mapped service
			// exceptions.
			throw new UncheckedIOException(e);
		}
		if (status < 400) {
			return body;
		}
		// The first error element's text is cut after its last dot, so
		// "a.b.NoSuchAccountEndpointException" becomes "NoSuchAccountEndpointException"; with no
		// dot, lastIndexOf answers -1 and the whole text is kept. A body that is not XML fails in
		// parse with IllegalStateException.
		String error = parse(body).getElementsByTagName("error").item(0).getTextContent();
		String name = error.substring(error.lastIndexOf('.') + 1);
		// Checked in order x, y, z; the first match is thrown, and a name matching none ends in
		// IllegalStateException carrying status and body.
		throwIfNamed(x, name);
		throwIfNamed(y, name);
		throwIfNamed(z, name);
		throw new IllegalStateException(status + " " + body);
	}
	
	private static <E extends Exception> void throwIfNamed(Class<E> type, String name) throws E {
		// Only the simple name is compared, so one error text maps onto the v1 or the v2 exception
		// class, whichever the client passed in.
		if (type.getSimpleName().equals(name)) {
			try {
				// A class that cannot be instantiated this way yields IllegalStateException
				// instead of the service exception.
				throw type.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
	}
	
	private static String names(Collection<? extends Enum<?>> constants) {
		// A null collection gives null, dropping the parameter; otherwise names are comma-joined,
		// e.g. [EMAIL, PUBLISH_STREAM] gives "EMAIL,PUBLISH_STREAM", sent as
		// "EMAIL%2CPUBLISH_STREAM".
		return constants == null ? null : constants.stream().map(Enum::name).collect(Collectors.joining(","));
	}
	
	@SuppressWarnings("unchecked")
	private <T> T read(Element element) {
		try {
			// The root element name picks the class through its @XmlRootElement, e.g.
			// twitterConnectedAccount gives TwitterConnectedAccountVo. The cast to T is unchecked,
			// so a wrong class fails with ClassCastException where the caller uses the result.
			return (T) context.createUnmarshaller().unmarshal(element);
		} catch (JAXBException e) {
			throw new IllegalStateException(e);
		}
	}
	
	private static Element parse(String xml) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Set before newDocumentBuilder, which takes the factory's settings at creation.
			factory.setNamespaceAware(true);
			return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
		} catch (Exception e) {
			// Any failure, including an empty body, is reported together with the raw text.
			throw new IllegalStateException("Not an XML answer: " + xml, e);
		}
	}
}
