/*
 * Sends step, distance and calorie goals to the wristband and keeps the typed values between
 * visits. Each button sets one of three MyApplication goal flags, parses its field, and writes a
 * 16-byte packet: 0x0B in byte 0, the goal type 0, 1 or 2 in byte 1, the value in bytes 2..5 via
 * getByteNum, and a checksum in byte 15. init fills the fields from the "setting_goal"
 * preferences, falling back to defaults, and picks the unit label from MyApplication.USA;
 * onDestroyView writes the fields back.
 */
package com.jalribex.newjstyle.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalribex.newjstyle.entiy.Constant;
import com.jalribex.newjstyle.myapplication.MyApplication;
import com.jalribex.newjstyle.tool.WristBandDevice;
import com.daldedor.R;

public class SettingGoalFragment extends BaseFragment implements View.OnClickListener {

    private Button stepGoalBtn;
    private Button distanceGoalBtn;
    private Button caloriesGoalBtn;
    
    private EditText stepEt;
    private EditText distanceEt;
    private EditText caloriesEt;

    private TextView unitTV;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.setting_page_goal, container, false);
        init(v);
        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.steps_goal_btn:
                if(WristBandDevice.getInstance(getActivity()).isConnected()){
                    // The goal flags change before the empty check, so with empty text the choice
                    // is recorded but no packet is sent.
                    MyApplication.stepGoal = true; MyApplication.distanceGoal = false; MyApplication.caloriesGoal = false;
                	if(!TextUtils.isEmpty(stepEt.getText().toString())){
                		// Text that is not a decimal int makes Integer.valueOf throw
                		// NumberFormatException, which this method does not catch.
                		MyApplication.sportStep=Integer.valueOf(stepEt.getText().toString());

                		byte []i=new byte[16];
                		i[0]=0x0B; i[1]=0x00;

                		// Byte 15 is still zero while the loop adds bytes 1..15, so the checksum
                		// is the low byte of bytes 0..14; for 10000 steps that is 0x0B + 0x27 +
                		// 0x10 = 0x42.
                		int sum=i[0];

                		getByteNum(i, MyApplication.sportStep);//4个字节
                		
                		for(int j=0;j<i.length-1;j++){
                			sum=(byte)(i[j+1]+sum);
                		}
                		i[15]=(byte) (sum&0xff);
                		WristBandDevice.getInstance(getActivity()).writeDataToPedometer(Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND, i);
                	}

                }else{
                    Toast.makeText(getActivity(), R.string.bluetooth_connectionfail, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.distance_goal_btn:
                if(WristBandDevice.getInstance(getActivity()).isConnected()){
                    MyApplication.stepGoal = false; MyApplication.distanceGoal = true; MyApplication.caloriesGoal = false;
                	if(!TextUtils.isEmpty(distanceEt.getText().toString())){
                		MyApplication.sportDistance=Integer.valueOf(distanceEt.getText().toString());
                		byte []i=new byte[16];
                		i[0]=0x0B;
                		int sum=i[0];
                		i[1]=0x01;
                		if(MyApplication.USA){
                			// Converts miles to kilometres and truncates: 60 gives 96.6 and is
                			// sent as 96.
                			getByteNum(i, (int)(MyApplication.sportDistance/0.621));//4个字节传递单位为公里
                		}else{
                			getByteNum(i, MyApplication.sportDistance);//4个字节
                		}

                		for(int j=0;j<i.length-1;j++){
                			sum=(byte)(i[j+1]+sum);
                		}
                		i[15]=(byte) (sum&0xff);

                		WristBandDevice.getInstance(getActivity()).writeDataToPedometer(Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND, i);
                	}

                }else{
                    Toast.makeText(getActivity(), R.string.bluetooth_connectionfail, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.calories_goal_btn:
                if(WristBandDevice.getInstance(getActivity()).isConnected()){
                    MyApplication.stepGoal = false; MyApplication.distanceGoal = false; MyApplication.caloriesGoal = true;
                    if(!TextUtils.isEmpty(caloriesEt.getText().toString())){
                        MyApplication.sportCalories=Integer.valueOf(caloriesEt.getText().toString());
                        byte []i=new byte[16];
                        i[0]=0x0B;
                        i[1]=0x02;

                        int sum=i[0];

                        getByteNum(i, MyApplication.sportCalories);//4个字节

                        for(int j=0;j<i.length-1;j++){
                            sum=(byte)(i[j+1]+sum);
                        }
                        i[15]=(byte) (sum&0xff);
                        WristBandDevice.getInstance(getActivity()).writeDataToPedometer(Constant.UUID_RESUME_SERVICE, Constant.UUID_PHOTO_SEND, i);
                    }

                }else{
                    Toast.makeText(getActivity(), R.string.bluetooth_connectionfail, Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Saves all three texts, empty ones included; an empty saved value makes init fall back to
        // its default next time.
        if(stepEt.getText().toString() != null || distanceEt.getText().toString() != null || caloriesEt.getText().toString() != null){
            // Mode 0 is MODE_PRIVATE; init reads the same file and keys.
            SharedPreferences share = getActivity().getSharedPreferences("setting_goal", 0);
            SharedPreferences.Editor editor = share.edit();
            editor.putString("step_goal", stepEt.getText().toString());
            editor.putString("distance_goal", distanceEt.getText().toString());
            editor.putString("calories_goal", caloriesEt.getText().toString());
            editor.commit();
        }
    }

    // Writes value big-endian into bytes 2..5
    private void getByteNum(byte []i, int value){
        // Example for 10000: num0 and num1 are 0, num2 = 10000 / 256 = 39 (0x27), and byte 5 =
        // 10000 - 39 * 256 = 16 (0x10).
        int myValue=value;

        int num0=myValue/(256*256*256);
        i[2]=(byte)num0;
        myValue-=num0*256*256*256;

        int num1=myValue/(256*256);
        i[3]=(byte)num1;

        int num2=(value-num0*256*256*255-num1*256*256)/256;
        i[4]=(byte)num2;
        i[5]=(byte) (value-num0*256*256*255-num1*256*256-num2*256);
    }
    
    private void init(View v){
        stepGoalBtn = (Button)v.findViewById(R.id.steps_goal_btn);
        stepGoalBtn.setOnClickListener(this);
        distanceGoalBtn = (Button)v.findViewById(R.id.distance_goal_btn);
        distanceGoalBtn.setOnClickListener(this);
        caloriesGoalBtn = (Button)v.findViewById(R.id.calories_goal_btn);
        caloriesGoalBtn.setOnClickListener(this);

        stepEt = (EditText)v.findViewById(R.id.setting_input_steps);
        distanceEt = (EditText)v.findViewById(R.id.setting_input_distance);
        caloriesEt = (EditText)v.findViewById(R.id.setting_input_calories);
        unitTV = (TextView)v.findViewById(R.id.setting_page_unit);
        // The region flag is set by the spinner on the equipment page; the distance button
        // converts from miles when it is true.
        if(MyApplication.USA){
        	unitTV.setText(R.string.distance_mile);
        }else{
        	unitTV.setText(R.string.distance_km);
        }
        
        SharedPreferences share = getActivity().getSharedPreferences("setting_goal", 0);
        String str_index1 = share.getString("step_goal", "");
        String str_index2 = share.getString("distance_goal", "");
        String str_index3 = share.getString("calories_goal", "");
        
        // Defaults apply when nothing was saved or the saved text is empty: 10000 steps, 60
        // distance, 2000 calories.
        if(!TextUtils.isEmpty(str_index1)){
        	stepEt.setText(str_index1);
        }else{
        	stepEt.setText("10000");
        }
        if(!TextUtils.isEmpty(str_index2)){
        	distanceEt.setText(str_index2);
        }else{
        	distanceEt.setText("60");
        }
        if(!TextUtils.isEmpty(str_index3)){
        	caloriesEt.setText(str_index3);
        }else{
        	caloriesEt.setText("2000");
        }
        
    }
}
