/*
 * Wraps an exception so JAXB can write it as an exception element, with error holding the
 * exception's fully qualified class name and message holding its message.
 */
package com.lorvevik.sots.client.v2.exception;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * POJO representing an exception thrown while processing a request.
 */
@XmlRootElement(name="exception")
public class ResourceExceptionMapper {
	/** Exception*/
	private Exception exception;
	/**
	 * Constructor
	 */
	public ResourceExceptionMapper() {
		super();
	}
	/**
	 * Constructor
	 */
	public ResourceExceptionMapper(Exception exception) {
		super();
		this.exception = exception;
	}
	
	@XmlElement(name="error")
	public String getError() {
		// With no wrapped exception, both getters return empty strings instead of null.
		if (this.exception==null) return "";
		return this.exception.getClass().getName();
	}
	
	@XmlElement(name="message")
	public String getMessage() {
		if (this.exception==null) return "";
		return this.exception.getMessage();
	}
}
