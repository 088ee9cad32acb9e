// Stand-in for the CDP data library (not served): its image upload API. The form part is built for
// real; the upload fails, as the service is not here.
package library.cdpdata.com.cdplibrary.net;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

public class FileApiUrlService {
    private static final FileApiUrlService INSTANCE = new FileApiUrlService();

    public static FileApiUrlService getApiService() {
        return INSTANCE;
    }

    public static MultipartBody.Part getMultipartBodyPart(String name, File file) {
        return MultipartBody.Part.createFormData(name, file.getName(),
                RequestBody.create(file, MediaType.parse("image/jpeg")));
    }

    public Call<ResponseBody> imageUpload(String apiKey, MultipartBody.Part file) {
        return new UnavailableCall("imageUpload", "service not available");
    }
}
