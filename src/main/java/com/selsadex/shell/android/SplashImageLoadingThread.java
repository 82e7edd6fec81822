/*
 * Downloads splash banner images into the Bundle passed to requestData. It makes a token request,
 * then a configuration request for the banner URL list, then one request per image, storing the
 * bytes as image0, image1 and so on.
 */
package com.selsadex.shell.android;

import android.os.Bundle;

import com.selsadex.kcl.misc.HttpExecuter;
import com.selsadex.kcl.serialization.SerializerFactory;
import com.selsadex.kclx.android.DataLoadingThread;

import java.io.ByteArrayOutputStream;

public class SplashImageLoadingThread extends DataLoadingThread {
	@Override
	protected void requestData(Bundle data) {
		try{
			String tokenResult = HttpExecuter.get("https://web.app-host.example/token?method=create", 5000, 5000, null);
			// Reads data.token from the first deserialized JSON value; the banner request then
			// sends it as a query parameter.
			String token = SerializerFactory.create("JSON").deserialize(tokenResult)[0].getNameValue("data").getString("token");
			String bannerResult = HttpExecuter.get("https://web.app-host.example/common/getConfiguration?key=guidePageBanner&token="+token, 5000, 5000, null);
			String bannerList = SerializerFactory.create("JSON").deserialize(bannerResult)[0].getString("data");
			// Removing quotes and brackets turns ["a","b"] into a,b, which splits into two URLs.
			bannerList = bannerList.replace("\"", "");
			bannerList = bannerList.replace("[", "");
			bannerList = bannerList.replace("]", "");
			String[] imageUrls = bannerList.split(",");
			for(int i=0;i<imageUrls.length;i++) {
				ByteArrayOutputStream image = new ByteArrayOutputStream();
				HttpExecuter executer = new HttpExecuter(imageUrls[i], 0, null, null);
				executer.readContent(image);
				data.putByteArray("image" + i, image.toByteArray());
			}
			// Set only once every image is in, so any failed request leaves "count" unset.
			data.putInt("count", imageUrls.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
