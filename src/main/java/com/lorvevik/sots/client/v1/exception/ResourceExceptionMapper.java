package com.lorvevik.sots.client.v1.exception;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB needs the public no-argument constructor. Marshals as an exception element with error and
 * message children.
 */
@XmlRootElement(name = "exception")
public class ResourceExceptionMapper
{
	private Exception exception;
	
	/**
	 * Default constructor
	 */
	public ResourceExceptionMapper()
	{
	}
	
	/**
	 * Constructor
	 *
	 * @param exception The exception
	 */
	public ResourceExceptionMapper(Exception exception)
	{
		this.exception = exception;
	}
	
	/**
	 * Returns the class name of the exception
	 * 
	 * @return The class name of the exception, or an empty string if none
	 */
	@XmlElement(name = "error")
	public String getError()
	{
		if (exception == null)
			return "";
		
		return exception.getClass().getName();
	}
	
	/**
	 * Returns the exception message
	 * 
	 * @return The exception message, or an empty string if there is no exception
	 */
	@XmlElement(name = "message")
	public String getMessage()
	{
		if (exception == null)
			return "";	
		
		// Can be null when the wrapped exception has no message, unlike the empty string returned
		// when there is no exception.
		return exception.getMessage();
	}
}
