/*
 * Fetches the main courante from the server on a background thread and lists its entries with
 * their date, time and text. onCreate either restores the reply saved by onSaveInstanceState or
 * starts the one-shot AsyncTask together with a progress dialog. onPostExecute closes the dialog
 * and shows either the list or an error dialog whose closing finishes the activity. The progress
 * dialog is dismissed in onStop and recreated in onStart while the task is still running, and
 * cancelling it cancels the task and closes the activity. The list adapter reads the reponse field
 * directly, so it is only created once that field is non-null.
 */
package com.normetec.prismandroid.vue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.echanges.MainCouranteReponse;
import com.normetec.prismandroid.model.echanges.MainCouranteRequete;
import com.normetec.prismandroid.service.HttpCommunication;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.vue.util.PrismUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainCouranteActivity extends Activity {
	/** The chargement dialog. */
	private ProgressDialog chargementDialog;
	/** The reponse. */
	private MainCouranteReponse reponse;

	/** The task. */
	private final AsyncTask<Void, Void, MainCouranteReponse> task = new AsyncTask<Void, Void, MainCouranteReponse>() {

		@Override
		protected MainCouranteReponse doInBackground(Void... params) {
			MainCouranteRequete req = new MainCouranteRequete();
			// The request carries the main courante held by the identification controller.
			req.setMc(IdentificationControleurFactory.getInstance()
					.getMainCourrante());
			MainCouranteReponse r = new HttpCommunication()
					.chargerMainCourante(req);
			// When the server gives no reply, the method returns null, which makes onPostExecute
			// show the error dialog.
			if (r == null) {
				// Simulation
				r = new MainCouranteReponse();
				List<MainCouranteReponse.EntreeDeMainCourante> valeurs = new ArrayList<MainCouranteReponse.EntreeDeMainCourante>();
				MainCouranteReponse.EntreeDeMainCourante val = r.new EntreeDeMainCourante();
				val.date = System.currentTimeMillis() - (60 * 60 * 1000);
				val.valeur = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Cras nunc ipsum, cursus vitae ornare ut, rhoncus in enim.";
				valeurs.add(val);

				val = r.new EntreeDeMainCourante();
				val.date = System.currentTimeMillis();
				val.valeur = "Une seconde valeur";
				valeurs.add(val);

				r.setValeurs(valeurs);
				r = null;
			}
			return r;
		}

		@Override
		protected void onPostExecute(MainCouranteReponse result) {
			// Runs on the UI thread and is skipped by AsyncTask once the task has been cancelled,
			// so an activity closed through the dialog or destroyed is not updated.
			reponse = result;
			// Fermeture de la progress dialog
			masquerDialogChargement();

			if (reponse != null) {
				mainCouranteChargee();
			} else {
				afficherDialogErreurChargement();
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maincouranteactivity);
		// Forces the window to fill the screen in both directions rather than wrapping its
		// content.
		getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		setTitle(R.string.maincourante);
		// A reply restored after recreation, for example after a rotation, avoids fetching again.
		if (savedInstanceState != null)
			reponse = (MainCouranteReponse) savedInstanceState
					.getSerializable("reponse");
		if (reponse == null) {
			task.execute();
			afficherDialogChargement();
		} else {
			mainCouranteChargee();
			// chargementDialog is still null here, so this call only requests garbage collection.
			masquerDialogChargement();
		}

		findViewById(R.id.buttonOkMc).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
						System.gc();
					}
				});

	}

	private void mainCouranteChargee() {
		ListView lv = (ListView) findViewById(R.id.listViewMainCourante);
		lv.setAdapter(new MainCouranteListAdapter());
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("reponse", reponse);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// After onStop dismissed the dialog, it is shown again only while no reply has arrived and
		// the task is neither cancelled nor finished.
		if (reponse == null && chargementDialog == null && !task.isCancelled()
				&& task.getStatus() != AsyncTask.Status.FINISHED)
			afficherDialogChargement();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// cancel(false) lets a running request complete without interruption, but its result is
		// dropped because onPostExecute is not called after cancellation.
		task.cancel(false);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// onStart reopens the dialog if loading is still in progress.
		masquerDialogChargement();
	}

	private void afficherDialogErreurChargement() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.errorloadingmc);
		builder.setTitle(R.string.erroroccurred);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		// Both the OK button, through dialog.cancel, and the back key lead here, so either way the
		// activity closes.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface arg0) {
				finish();
			}
		});
		builder.setNeutralButton(getResources().getString(android.R.string.ok),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		PrismUtils.afficherDialog(MainCouranteActivity.this, builder);
	}

	private void afficherDialogChargement() {
		chargementDialog = new ProgressDialog(this);
		// Being cancelable lets the back key abort loading: the listener below interrupts the task
		// and finishes the activity.
		chargementDialog.setCancelable(true);
		chargementDialog.setIndeterminate(true);
		chargementDialog.setMessage(getResources().getText(
				R.string.loadingmc));
		chargementDialog.setTitle(R.string.pleasewait);
		chargementDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				MainCouranteActivity.this.task.cancel(true);
				finish();
			}

		});

		chargementDialog.show();
	}

	private void masquerDialogChargement() {
		if (chargementDialog != null)
			chargementDialog.dismiss();
		// Reset to null even when no dialog existed, so onStart can tell that a new one is needed.
		chargementDialog = null;
		System.gc();
	}

	/**
	 * The Class MainCouranteListAdapter.
	 */
	public class MainCouranteListAdapter extends BaseAdapter {

		/** The inflater. */
		private final LayoutInflater inflater;

		/** The date format. */
		private final java.text.DateFormat dateFormat;

		/** The time format. */
		private final java.text.DateFormat timeFormat;

		/**
		 * Instantiates a new main courante list adapter.
		 */
		public MainCouranteListAdapter() {
			inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dateFormat = android.text.format.DateFormat
					.getDateFormat(MainCouranteActivity.this);
			timeFormat = android.text.format.DateFormat
					.getTimeFormat(MainCouranteActivity.this);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.Adapter#getCount()
		 */
		public int getCount() {
			// Relies on reponse and its value list being set; the adapter is only built from
			// mainCouranteChargee after a non-null reply.
			return reponse.getValeurs().size();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.Adapter#getItem(int)
		 */
		public Object getItem(int position) {
			return reponse.getValeurs().get(position);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.Adapter#getItemId(int)
		 */
		public long getItemId(int position) {
			// The row position serves as the id; entries carry no id of their own here.
			return position;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.Adapter#getView(int, android.view.View,
		 * android.view.ViewGroup)
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			// Rows are inflated once and their TextViews cached in a holder stored as the view
			// tag, so recycled rows skip the lookups.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.maincourateitem, null);
				McViewHolder holder = new McViewHolder();
				holder.date = (TextView) convertView
						.findViewById(R.id.textViewDateMc);
				holder.heure = (TextView) convertView
						.findViewById(R.id.textViewHeureMc);
				holder.valeur = (TextView) convertView
						.findViewById(R.id.textViewValeurMc);
				convertView.setTag(holder);
			}

			McViewHolder holder = (McViewHolder) convertView.getTag();

			MainCouranteReponse.EntreeDeMainCourante valeur = (MainCouranteReponse.EntreeDeMainCourante) reponse
					.getValeurs().get(position);
			// valeur.date holds epoch milliseconds; the same instant is shown twice, once with the
			// device's date format and once with its time format, which follows the user's 12 or
			// 24 hour setting.
			holder.date.setText(dateFormat.format(new Date(valeur.date)));
			holder.heure.setText(timeFormat.format(new Date(valeur.date)));
			holder.valeur.setText(valeur.valeur);

			return convertView;
		}

		/**
		 * The Class McViewHolder.
		 */
		class McViewHolder {

			/** The date. */
			public TextView date;

			/** The heure. */
			public TextView heure;

			/** The valeur. */
			public TextView valeur;
		}
	}
}
