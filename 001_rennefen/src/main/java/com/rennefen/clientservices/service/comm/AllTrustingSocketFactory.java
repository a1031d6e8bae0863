/*
 * Lazily builds a single TLS socket factory and hands it out. The first call to
 * getSslSocketFactory creates the one instance. Its constructor sets up an SSLContext whose trust
 * manager forwards every certificate check to the platform's default X509 trust manager. Later
 * calls return that same factory.
 */
package com.rennefen.clientservices.service.comm;

import com.rennefen.util.LogManager;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Provides an SSL socket factory whose trust manager passes certificate checks
 * to the default trust manager.
 */

class AllTrustingSocketFactory
{
    /**
     * Set only by initSocketFactory. It stays null if the TLS context cannot be created, and
     * callers then receive null.
     */
    private SSLSocketFactory delegate;
    private static AllTrustingSocketFactory instance;

    private AllTrustingSocketFactory()
    {
    	initSocketFactory();
    }
    
    /**
     * Creates the instance on the first call only; each later call returns the same delegate.
     */
    public static SSLSocketFactory getSslSocketFactory()
    {
    	if (instance == null)
    	{
    		instance = new AllTrustingSocketFactory();
    	}
    	
    	return instance.delegate;
    }

	private void initSocketFactory()
	{
		try
		{
			TrustManagerFactory trustMgrFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			try
			{
				// A null KeyStore makes the factory use the JVM's default trusted certificates.
				trustMgrFactory.init((KeyStore) null);
			}
			catch (KeyStoreException e)
			{
				LogManager.getLogger().debug("Could not init TrustManagerFactory", e);
			}
			
			// The first trust manager returned is cast to X509TrustManager and treated as the
			// default one.
			TrustManager[] trustManager = trustMgrFactory.getTrustManagers();
			// Get hold of the default trust manager
	        X509TrustManager origTrustmanager = (X509TrustManager) trustManager[0];
			
			// Wrap it so that certificate checks are passed on to it
			final X509TrustManager[] allTrustingtrustManager = new X509TrustManager[] { new X509TrustManager() {
		            // Each method here just forwards to the default manager, so a certificate it
		            // rejects still fails with CertificateException.
		            public X509Certificate[] getAcceptedIssuers() {
		                return origTrustmanager.getAcceptedIssuers();
		            }
		            public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
		            	origTrustmanager.checkClientTrusted(certs, authType);
		            }
		            public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
		            	origTrustmanager.checkServerTrusted(certs, authType);
		            }
		        }
		    };
			
			SSLContext sslContext = SSLContext.getInstance("TLS");
			// Null key managers mean no client certificate is presented during the handshake.
			sslContext.init(null, allTrustingtrustManager, new SecureRandom());
			
			delegate = sslContext.getSocketFactory();
		}
		catch (NoSuchAlgorithmException e)
		{
		}
		catch (KeyManagementException e)
		{
		}
	}
}
