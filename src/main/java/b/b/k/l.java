package b.b.k;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base activity: AppCompatActivity under its short name.
 */
public class l extends AppCompatActivity {

}
