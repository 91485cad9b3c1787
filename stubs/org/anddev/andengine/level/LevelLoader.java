package org.anddev.andengine.level;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Stand-in for AndEngine's LevelLoader: parses a level XML asset with the platform's SAX parser
 * and hands each element, in file order, to the entity loader registered for its name.
 */
public class LevelLoader extends DefaultHandler {

	private final HashMap<String, IEntityLoader> mEntityLoaders = new HashMap<String, IEntityLoader>();
	private String mAssetBasePath = "";

	public void setAssetBasePath(String pAssetBasePath) {
		mAssetBasePath = pAssetBasePath;
	}

	public void registerEntityLoader(String pEntityName, IEntityLoader pEntityLoader) {
		mEntityLoaders.put(pEntityName, pEntityLoader);
	}

	public void loadLevelFromAsset(Context pContext, String pAssetPath) throws IOException {
		final InputStream in = pContext.getAssets().open(mAssetBasePath + pAssetPath);
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(in, this);
		} catch (ParserConfigurationException | SAXException e) {
			throw new IOException(e);
		} finally {
			in.close();
		}
	}

	@Override
	public void startElement(String pUri, String pLocalName, String pQualifiedName, Attributes pAttributes) {
		final IEntityLoader entityLoader = mEntityLoaders.get(pQualifiedName);
		// An element with no loader registered is skipped here, unlike AndEngine's LevelParser,
		// which hands it to the default entity loader or, without one, throws.
		if (entityLoader != null) {
			entityLoader.onLoadEntity(pQualifiedName, pAttributes);
		}
	}

	public interface IEntityLoader {

		void onLoadEntity(String pEntityName, Attributes pAttributes);
	}
}
