package library.cdpdata.com.cdplibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.sensetime.liveness.motion.MotionLivenessActivity;
import com.sensetime.senseid.sdk.liveness.interactive.InteractiveLivenessApi;

import library.cdpdata.com.cdplibrary.bean.BaseModel;
import library.cdpdata.com.cdplibrary.bean.CheckUserModel;
import library.cdpdata.com.cdplibrary.bean.InterfaceProduct;
import library.cdpdata.com.cdplibrary.call.CallBackListener;
import library.cdpdata.com.cdplibrary.net.ApiUrlService;
import library.cdpdata.com.cdplibrary.net.FileApiUrlService;
import library.cdpdata.com.cdplibrary.net.HomeUrlService;
import library.cdpdata.com.cdplibrary.util.Constant;
import library.cdpdata.com.cdplibrary.util.GsonUtils;
import library.cdpdata.com.cdplibrary.util.ImageUtils;
import library.cdpdata.com.cdplibrary.util.SPUtil;
import library.cdpdata.com.cdplibrary.util.Settings;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CDPDataApi {


    protected static final String LICENSE_FILE_NAME = "SenseID_Liveness_Interactive.lic";
    protected static final String MODEL_FILE_NAME = "SenseID_Motion_Liveness.model";
    protected static final String FILE_NAME = "motionLivenessResult";

    /**
     * Computed from external storage once, when the class loads; RESULT_PATH is a subfolder of it.
     */
    public static final String FILES_PATH = Environment.getExternalStorageDirectory().getPath() + "/sensetime/";
    public static final String RESULT_PATH = FILES_PATH + "interactive_liveness/";
    /**
     * Created eagerly when the class loads; every service field stays null until init runs.
     */
    private static final CDPDataApi ourInstance = new CDPDataApi();
    //首页Service
    private HomeUrlService mHomeUrlService;
    //1985，1882，2061服务
    private ApiUrlService mApiUrlService;
    //图片上传服务
    private FileApiUrlService mFileApiService;
    //sharedPreference
    private SharedPreferences mSharedPreference;
    /**
     * Kept from init only to build the default SharedPreferences.
     */
    private Context mContext;

    public static CDPDataApi getInstance() {
        return ourInstance;
    }

    private CDPDataApi() {
    }

    /**
     * Must run before the network methods and startInteractiveActivity, which use the fields set
     * here. The services are created before checkUser because it calls mApiUrlService at once; its
     * result comes back later through callBackListener.
     */
    public void init(Context context, String apiKey, CallBackListener callBackListener) {
        mContext = context;
        mHomeUrlService = HomeUrlService.getApiService();
        mApiUrlService = ApiUrlService.getApiService();
        mFileApiService = FileApiUrlService.getApiService();
        mSharedPreference = PreferenceManager.getDefaultSharedPreferences(mContext);
        SPUtil.init(mSharedPreference);
        checkUser(apiKey,callBackListener);
    }

    /**
     * 设置动作序列
     */

    public void setDetectList(String detectList) {
        // Stored under "detectList"; this class never reads it back itself.
        SPUtil.put("detectList", detectList);
    }

    /**
     * 设置 眉毛遮挡选项
     */
    public void setBrowOcclusion(boolean browOcclusion) {
        // Goes straight to the static InteractiveLivenessApi setting instead of being stored in
        // SPUtil.
        InteractiveLivenessApi.setBrowOcclusion(browOcclusion);
    }

    /**
     * 设置 超时时长
     */
    public void setDetectTimeOut(long time) {
        InteractiveLivenessApi.setDetectTimeout(time);

    }

    /**
     * 设置 声音提示选项
     */
    public void setVoiceOpen(boolean isVoiceOpen) {
        // Read back by startInteractiveActivity as extra_voice, which defaults to true when this
        // was never called.
        SPUtil.put("notice", isVoiceOpen);

    }

    /**
     * 设置难易程度
     */
    public void setDifficulty(String difficulty) {
        // Stored under the key "comlexity" exactly as spelled, so any reader must use the same
        // key.
        SPUtil.put("comlexity", difficulty);


    }

    /**
     * 跳转活体界面
     */
    public void startInteractiveActivity(Activity activity, Context context) {
        boolean notice = (boolean) SPUtil.get("notice", true);
        Intent intent = new Intent(activity, MotionLivenessActivity.class);
        // Key and secret come from Constant fields that checkUser overwrites with server values.
        // Launching before checkUser succeeds sends whatever those fields held before.
        intent.putExtra(Constant.APIKEYKEY, Constant.APIKEY);
        intent.putExtra(Constant.APISECRETKEY, Constant.APISECRET);
        intent.putExtra("extra_difficulty", Settings.INSTANCE.getDifficulty(context, mSharedPreference));
        intent.putExtra("extra_voice", notice);
        intent.putExtra("extra_sequences", Settings.INSTANCE.getSequencesInt(context, mSharedPreference));
        // Uses request code 0, so the liveness outcome returns to activity.onActivityResult. The
        // context argument is used only to read the difficulty and sequence settings.
        activity.startActivityForResult(intent, 0);
    }

    /**
     * 验证权限接口
     *
     * @param apikey
     */
    public void checkUser(String apikey, CallBackListener callBackListener) {
        // Asks the service which interfaces apikey may use, and caches the returned keys in static
        // Constant fields for the other calls.
        mApiUrlService.checkMembership(apikey).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit gives a null body for a non-2xx response, so that case lands in the
                    // catch and reports the server-error message.
                    String result = new String(response.body().bytes());
                    BaseModel<CheckUserModel> baseModel = GsonUtils.getInstance().fromJson(result, CheckUserModel.class);
                    if (baseModel == null || baseModel.data == null) {
                        callBackListener.onFailure("未获取产品信息，请联系服务人员！");
                        return;
                    }
                    //存储apikey和apisecret
                    Constant.APISECRET = baseModel.data.apiSecret;
                    // Key and secret are written before they are checked, so an empty pair still
                    // overwrites the old values, and the method then returns with no callback at
                    // all.
                    Constant.APIKEY = baseModel.data.apiKey;
                    if (TextUtils.isEmpty(baseModel.data.apiKey) || TextUtils.isEmpty(baseModel.data.apiSecret)) {
                        return;
                    }
                    if (baseModel.data.interfaceProductOne == null && baseModel.data.interfaceProductTwo == null) {
                        callBackListener.onFailure("未获取产品信息，请联系服务人员！");
                        return;
                    }
                    // onSuccess fires before the loops below fill the per-interface keys, so code
                    // run synchronously inside it still sees any keys from an earlier call.
                    callBackListener.onSuccess(result);
                    //第一线路
                    if (baseModel.data.interfaceProductOne != null) {
                        // Line one supplies keys for 1985, 1882 and 2061; line two supplies only
                        // 1882 and 2061. If an interfaceId repeats within a list, the last entry's
                        // appkey stays.
                        for (InterfaceProduct interfaceProduct : baseModel.data.interfaceProductOne) {
                            if (interfaceProduct.interfaceId == 1985) {
                                Constant.KEY1985 = interfaceProduct.appkey;
                            }
                            if (interfaceProduct.interfaceId == 1882) {
                                Constant.KEY1882LINEONE = interfaceProduct.appkey;
                            }
                            if (interfaceProduct.interfaceId == 2061) {
                                Constant.KEY2061LINEONE = interfaceProduct.appkey;
                            }
                        }
                    }
                    //第二线路
                    if (baseModel.data.interfaceProductTwo != null) {
                        for (InterfaceProduct interfaceProduct : baseModel.data.interfaceProductTwo) {
                            if (interfaceProduct.interfaceId == 1882) {
                                Constant.KEY1882LINETWO = interfaceProduct.appkey;
                            }
                            if (interfaceProduct.interfaceId == 2061) {
                                Constant.KEY2061LINETWO = interfaceProduct.appkey;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures end here with a generic server-error message.
                    callBackListener.onFailure("服务器异常");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures pass on the throwable's message, which may be null.
                callBackListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * 身份验证
     *
     * @param name
     * @param idCard
     * @param photo
     * @param callBackListener
     */
    public void callImageCompareApi(String name, String idCard, String photo, int line, CallBackListener callBackListener) {
        String apiKey = "";
        if (line == 1) {
            apiKey = Constant.KEY2061LINEONE;
        } else if (line == 2) {
            apiKey = Constant.KEY2061LINETWO;
        }
        mApiUrlService.callImageCompareApi(apiKey, name, idCard, photo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = new String(response.body().bytes());
                    // The raw body is handed on unparsed; callers decode it themselves.
                    callBackListener.onSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    callBackListener.onFailure("服务器异常");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callBackListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * 实名认证接口
     *
     * @param name
     * @param idCard
     * @param callBackListener
     */
    public void callRealNameAuthApi(String name, String idCard, int line, CallBackListener callBackListener) {
        String apiKey = "";
        if (line == 1) {
            apiKey = Constant.KEY1882LINEONE;
        } else if (line == 2) {
            apiKey = Constant.KEY1882LINETWO;
        }
        mApiUrlService.callRealNameAuthApi(apiKey, name, idCard).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = new String(response.body().bytes());
                    callBackListener.onSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    callBackListener.onFailure("服务器异常");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callBackListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * 身份验证并上传图片
     *
     * @param name
     * @param idCard
     * @param image
     * @param callBackListener
     */
    public void callImageCompareGroupApi(String name, String idCard, Bitmap image, int line, CallBackListener callBackListener) {
        // Two steps share one listener. The bitmap is uploaded as the multipart part "data" under
        // the 2061 key for the chosen line. The data string from the upload reply is then passed
        // as the photo to callImageCompareApi. Upload errors and the final result both reach
        // callBackListener.
        MultipartBody.Part photo = FileApiUrlService.getMultipartBodyPart("data", ImageUtils.getOcrFile(image));
        String apiKey = "";
        if (line == 1) {
            apiKey = Constant.KEY2061LINEONE;
        } else if (line == 2) {
            apiKey = Constant.KEY2061LINETWO;
        }
        mFileApiService.imageUpload(apiKey, photo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = new String(response.body().bytes());
                    BaseModel<String> baseModel = GsonUtils.getInstance().fromJson(result, String.class);
                    // A reply that parses to null throws here and is reported as a server error,
                    // so the compare call never starts.
                    callImageCompareApi(name, idCard, baseModel.data, line, callBackListener);
                } catch (Exception e) {
                    e.printStackTrace();
                    callBackListener.onFailure("服务器异常");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callBackListener.onFailure(t.getMessage());
            }
        });

    }

    /**
     * 卡片识别
     *
     * @param image
     * @param callBackListener
     */
    public void callCardOcrApi(String image, CallBackListener callBackListener) {
        // Always uses KEY1985, which only line one supplies; card OCR has no line choice.
        mApiUrlService.callCardOcrApi(Constant.KEY1985, image).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = new String(response.body().bytes());
                    callBackListener.onSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    callBackListener.onFailure("服务器异常");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callBackListener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * 卡片识别并上传
     *
     * @param image
     * @param callBackListener
     */
    public void callCardOcrGroupApi(Bitmap image, CallBackListener callBackListener) {
        // Same upload-then-call pattern as callImageCompareGroupApi, with KEY1985 for both the
        // upload and the OCR call.
        MultipartBody.Part photo = FileApiUrlService.getMultipartBodyPart("data", ImageUtils.getOcrFile(image));
        mFileApiService.imageUpload(Constant.KEY1985, photo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = new String(response.body().bytes());
                    BaseModel<String> baseModel = GsonUtils.getInstance().fromJson(result, String.class);
                    callCardOcrApi(baseModel.data, callBackListener);
                } catch (Exception e) {
                    e.printStackTrace();
                    callBackListener.onFailure("服务器异常");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callBackListener.onFailure(t.getMessage());
            }
        });
    }
}
